/*
 * Routes screens and events to the Firebase use cases, which it fetches from the Hilt entry point
 * when constructed. Events are dispatched by type. Web events pass straight through, and shop
 * events get currency, value and item parameters. All other events fall back to an optional string
 * map.
 */
package com.norvilio.core.tracking

import com.google.firebase.analytics.FirebaseAnalytics
import com.norvilio.core.AlnoRioApplicationContextProvider
import com.norvilio.core.di.CoreModule
import dagger.hilt.android.EntryPointAccessors

internal class TrackableImpl : Trackable {

    private val trackScreenUseCase: TrackScreenUseCase

    private val trackEventUseCase: TrackEventUseCase

    init {
        // Both use cases are resolved once, at construction, from the application-level entry
        // point and kept for the object's lifetime.
        val entryPoint = EntryPointAccessors.fromApplication(
            AlnoRioApplicationContextProvider.applicationContent,
            CoreModule.TrackableEntryPoint::class.java
        )
        trackScreenUseCase = entryPoint.getTrackScreenUseCase()
        trackEventUseCase = entryPoint.getTrackEventUseCase()
    }

    override fun trackScreen(trackingScreen: TrackingScreen) {
        trackScreenUseCase(trackingScreen.screenName)
    }

    override fun trackEvent(trackingEvent: TrackingEvent)  {
        if (trackingEvent is TrackingEvent.WebTrackingEvent) {
            trackEventUseCase(trackingEvent)
        } else if (trackingEvent is TrackingEvent.ShopTrackingEvent.Purchase) {
            trackEventUseCase(trackingEvent.name) {
                param(FirebaseAnalytics.Param.TRANSACTION_ID, trackingEvent.transactionId)
                param(FirebaseAnalytics.Param.CURRENCY, "EUR")
                param(FirebaseAnalytics.Param.VALUE, trackingEvent.sum)
                // The item list is converted to an array because the items parameter takes an
                // array of bundles.
                param(FirebaseAnalytics.Param.ITEMS, trackingEvent.itemArgs.toTypedArray())
                param(FirebaseAnalytics.Param.TAX, 0.0)
                param(FirebaseAnalytics.Param.SHIPPING, 0.0)
            }
        } else if (trackingEvent is TrackingEvent.ShopTrackingEvent) {
            trackEventUseCase(trackingEvent.name) {
                param(FirebaseAnalytics.Param.CURRENCY, "EUR")
                param(FirebaseAnalytics.Param.VALUE, trackingEvent.sum)
                param(FirebaseAnalytics.Param.ITEMS, trackingEvent.itemArgs.toTypedArray())
            }
        } else {
            trackEventUseCase(
                trackingEvent.name, getEventParams(trackingEvent)
            )
        }
    }

    /**
     * map Params from TrackingEvent
     *  - only OpenActivityDetail with a title has params
     */
    private fun getEventParams(trackingEvent: TrackingEvent): Map<String, String?>? {
        return if (trackingEvent is TrackingEvent.OpenActivityDetail) {
            // A null title gives null params, so an OpenActivityDetail without a title is logged
            // with an empty bundle.
            trackingEvent.title?.let { mapOf(Pair("title", trackingEvent.title)) }
        } else {
            null
        }
    }
}
