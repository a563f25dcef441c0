/*
 * Serializable route without bottom bar whose only argument is an optional nested BaseRoute, null
 * by default.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.PreLoginFullscreen")
data class PreLoginFullscreen(
    val successDestination: BaseRoute? = null,
) : BaseRoute(showBottomBar = false)
