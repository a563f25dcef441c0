/*
 * Serializable navigation route that carries a required email under a fixed serial name.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.ResetPassword")
data class ResetPasswordRoute(val email: String) : BaseRoute(false)
