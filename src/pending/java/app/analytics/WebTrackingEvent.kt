/*
 * Wraps web tracking data as a tracking event whose name is the data's event string.
 */
package app.analytics

import app.logger.TrackingEvent

class WebTrackingEvent(val webTrackingData: WebTrackingData) : TrackingEvent(webTrackingData.event) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebTrackingEvent) return false

        // Delegates to WebTrackingData equality, which compares both the event name and the
        // arguments map.
        if (webTrackingData != other.webTrackingData) return false

        return true
    }

    override fun hashCode(): Int {
        return webTrackingData.hashCode()
    }

    override fun toString(): String {
        return "WebTrackingEvent(webTrackingData=$webTrackingData)"
    }
}
