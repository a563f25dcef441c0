package com.norvilio.navigation

import kotlinx.serialization.Serializable

/**
 * Subclasses default to hiding the bottom bar; each must pass true explicitly to show it.
 */
@Serializable
sealed class RouteNew(val showBottomBar: Boolean = false) {

    /**
     * Only this route shows the bottom bar; the token stays null without an invite.
     */
    @Serializable
    data class PreLogin(val inviteVerificationToken: String? = null) : RouteNew(true)

    /**
     * OTP register route; holds only serializable data.
     */
    @Serializable
    data class OtpRegister(
        val email: String,
        val clientId: String,
        val password: String? = null,
        val successDestination: RouteNew? = null // <- optional destination after success
    ) : RouteNew()
}
