package com.norvilio.navigation

import com.norvilio.core.tracking.TrackingScreen
import kotlinx.serialization.Serializable

/**
 * Each destination hides the bottom bar unless it passes true; among these routes, only Info shows
 * it.
 */
@Serializable
sealed class RouteNew(
    private val showBottomBar: Boolean = false,
) {

    @Serializable
    data class LocationSearch(
        val type: Int,
    ) : RouteNew()

    @Serializable
    data object Info : RouteNew(showBottomBar = true)

    @Serializable
    data object GeneralSettings : RouteNew()

    @Serializable
    data class FullscreenWebView(
        val url: String,
        val title: String? = null,
        val trackingScreen: TrackingScreen? = null,
    ) : RouteNew()
}
