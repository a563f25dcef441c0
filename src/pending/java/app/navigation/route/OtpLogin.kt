/*
 * Serializable route with email, clientId and an optional successDestination route that defaults
 * to null; it passes false to BaseRoute.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.OtpLogin")
data class OtpLogin(
    val email: String,
    val clientId: String,
    val successDestination: BaseRoute? = null,
) : BaseRoute(false)
