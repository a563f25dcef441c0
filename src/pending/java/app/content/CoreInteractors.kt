/*
 * Groups the location repository, the two flag holders and the analytics holder and tracker into
 * one value.
 */
package app.content

import app.analytics.AnalyticsHolder
import app.analytics.AnalyticsTracker

data class CoreInteractors(
    val getLastKnownLocation: LocationRepository,
    val getTripFeatureFlag: TripFeatureFlag,
    val getSelectedStaysFlag: SelectedStaysFlag,
    val trackScreen: AnalyticsHolder,
    val trackEvent: AnalyticsTracker,

    )
