/*
 * Holds a place's id, display text and latitude/longitude, serializable with kotlinx.serialization
 * and passable between Android components as a Parcelable.
 */
package com.norvilio.search.location.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Location(val id: String, val fullText: String, val lat: Double, val lng: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as id, fullText, lat, lng, and createFromParcel reads them in that same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fullText)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
    }

    class Creator : Parcelable.Creator<Location> {
        /**
         * The non-null assertions throw if either string was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = Location(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }
}
