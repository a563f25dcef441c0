/*
 * Pairs a place identifier with display text, carrying no coordinates, unlike Location.
 */
package location.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PlaceSuggestion(val id: String, val fullText: String) : Parcelable {
}
