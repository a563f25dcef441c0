/*
 * Login route holding an email and an optional route to open after success. That route is null by
 * default, and the bottom bar is hidden.
 */
package app.navigation.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norvilio.navigation.RouteNew.Login")
data class LoginRoute(
    val email: String,
    val successDestination: BaseRoute? = null,
) : BaseRoute(showBottomBar = false) {
    override fun toString(): String = "Login(email=$email, successDestination=$successDestination)"
}
