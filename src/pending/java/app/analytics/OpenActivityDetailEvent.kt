/*
 * Tracking event named activityDetail that records the opened title and is compared by it.
 */
package app.analytics

import app.logger.TrackingEvent

class OpenActivityDetailEvent(val title: String?) : TrackingEvent("activityDetail") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenActivityDetailEvent) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode returns 0 for a null title, so all such events hash alike.
        return title.hashCode()
    }

    override fun toString(): String {
        return "OpenActivityDetail(title=$title)"
    }
}
