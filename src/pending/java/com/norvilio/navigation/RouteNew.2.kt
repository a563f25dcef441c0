package com.norvilio.navigation

import com.norvilio.core.tracking.TrackingScreen
import kotlinx.serialization.Serializable

@Serializable
public sealed class RouteNew(private val showBottomBar: Boolean = false) {
    @Serializable
    public data object BuyCard : RouteNew(false)

    @Serializable
    public data class BuyCardHints(val content: String) : RouteNew(false)

    /**
     * Only route here with showBottomBar true; the others hide it.
     */
    @Serializable
    public data object Bookmarks : RouteNew(true)

    /**
     * TrackingScreen must be serializable, or this route fails to compile.
     */
    @Serializable
    public data class AuthFullscreenWebView(
        val url: String,
        val title: String? = null,
        val trackingScreen: TrackingScreen? = null,
    ) : RouteNew(false)
}
