/*
 * Serializable route of three required strings; without SerialName, its serial name is the
 * qualified class name.
 */
package app.navigation.route

import kotlinx.serialization.Serializable

@Serializable
data class VerifyEditCardRequest(
    val token: String,
    val email: String,
    val cardNumber: String,
) : BaseRoute(false)
