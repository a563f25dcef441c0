/*
 * Holds a place suggestion as an id and display text with no coordinates, serializable and
 * passable as a Parcelable.
 */
package com.norvilio.search.location.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PlaceSuggestion(val id: String, val fullText: String) : Parcelable {
    override fun describeContents() = 0

    /**
     * Written as id then fullText, which must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fullText)
    }

    class Creator : Parcelable.Creator<PlaceSuggestion> {
        /**
         * Unparceling throws if either string was written as null, because of the non-null
         * assertions.
         */
        override fun createFromParcel(parcel: Parcel) = PlaceSuggestion(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PlaceSuggestion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceSuggestion> = Creator()
    }
}
