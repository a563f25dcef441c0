/*
 * Route holding one token string; it hides the bottom bar.
 */
package app.navigation.route

import kotlinx.serialization.Serializable

@Serializable data class SetPasswordRoute(
    val token: String,
) : BaseRoute(showBottomBar = false) {
    override fun toString(): String = "SetPassword(token=$token)"
}
