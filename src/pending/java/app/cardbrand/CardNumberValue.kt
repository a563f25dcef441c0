/*
 * Wraps a card number string in a Parcelable value whose equality, hash and string form all come
 * from that string alone, so two instances holding "4242" compare equal.
 */
package app.cardbrand

import android.os.Parcel
import android.os.Parcelable
import app.common.ParcelableModel

internal class CardNumberValue(internal val value: String) : ParcelableModel {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CardNumberValue) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int =
    value.hashCode()

  override fun toString(): String =
    value

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(value)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CardNumberValue> = object : Parcelable.Creator<CardNumberValue> {
      // The non-null assertion relies on writeToParcel writing exactly one non-null string; the
      // read must stay in step with that single write.
      override fun createFromParcel(parcel: Parcel): CardNumberValue =
        CardNumberValue(parcel.readString()!!)

      override fun newArray(size: Int): Array<CardNumberValue?> =
        arrayOfNulls(size)
    }
  }
}
