/*
 * Parcelable cache key that combines a string with string extras. Equality and hashing both cover
 * the key and the extras, so equal keys hash alike.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import parcel.CreatorFactory

class CacheKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return other is CacheKey && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the key, then the entry count, then each key and value in turn; a reader must
        // consume them in exactly this order to rebuild the map.
        parcel.writeString(this.key)
        parcel.writeInt(this.extras.size)
        for ((key, value) in this.extras) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object {
        @JvmField
        @Deprecated("Kotlin Parcelize")
        val CREATOR: Parcelable.Creator<CacheKey> = CreatorFactory(11)
    }
}
