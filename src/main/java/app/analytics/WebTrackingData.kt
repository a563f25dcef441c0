/*
 * Serializable tracking payload made of an event name and optional string arguments, compared and
 * hashed by value.
 */
package app.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.core.tracking.WebTrackingData")
class WebTrackingData(val event: String, val arguments: Map<String, String>? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebTrackingData) return false

        if (event != other.event) return false
        if (arguments != other.arguments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = event.hashCode()
        // Null arguments hash as 0, the same as an empty map, even though the two are unequal.
        result = 31 * result + (arguments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebTrackingData(event=$event, arguments=$arguments)"
    }
}
