/*
 * Serializable navigation route that carries a required URL, while the title and tracking screen
 * default to null.
 */
package app.navigation.route

import com.norvilio.core.tracking.TrackingScreen
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name decouples the encoded type from this package.
 */
@Serializable
@SerialName("com.norvilio.navigation.RouteNew.FullscreenWebView")
data class FullscreenWebViewRoute(
    val url: String,
    val title: String? = null,
    val trackingScreen: TrackingScreen? = null,
) : BaseRoute(false)
