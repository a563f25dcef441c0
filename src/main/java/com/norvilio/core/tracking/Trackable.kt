/*
 * Contract for recording screen views and events, one call per occurrence.
 */
package com.norvilio.core.tracking

interface Trackable {
    fun trackScreen(trackingScreen: TrackingScreen)
    fun trackEvent(trackingEvent: TrackingEvent)
}
