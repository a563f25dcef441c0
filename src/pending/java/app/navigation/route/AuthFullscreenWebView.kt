package app.navigation.route

import com.norvilio.core.tracking.TrackingScreen
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This route is used to show specific url on screen that does not have bottom bar.
 * */
@Serializable
@SerialName("com.norvilio.navigation.RouteNew.AuthFullscreenWebView")
data class AuthFullscreenWebView(
    val url: String,
    val title: String? = null,
    val trackingScreen: TrackingScreen? = null,
) : BaseRoute(showBottomBar = false)
