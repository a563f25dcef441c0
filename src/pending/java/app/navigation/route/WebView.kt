/*
 * Serializable route with a required url and title and a nullable trackingScreen that defaults to
 * null; it passes false to BaseRoute.
 */
package app.navigation.route

import com.norvilio.core.tracking.TrackingScreen
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.WebView")
data class WebView(
    val url: String,
    val title: String,
    val trackingScreen: TrackingScreen? = null,
) : BaseRoute(false)
