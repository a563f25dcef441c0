/*
 * Describes a place by its identifier, display text, and latitude and longitude coordinates.
 */
package location.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Location(val id: String, val fullText: String, val lat: Double, val lng: Double) : Parcelable {
}
