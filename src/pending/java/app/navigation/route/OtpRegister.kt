/*
 * Serializable route without bottom bar that carries an email, a client id, an optional password
 * and a nested optional BaseRoute.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.OtpRegister")
data class OtpRegister(
    val email: String,
    val clientId: String,
    val password: String? = null,
    val successDestination: BaseRoute? = null
) : BaseRoute(showBottomBar = false)
