package com.norvilio.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class RouteNew(
    val showBottomBar: Boolean = false
)  {
    /**
     * successDestination nests another route, serialized along with this one.
     */
    @Serializable
    data class Login(
        val email: String,
        val successDestination: RouteNew? = null
    ) : RouteNew()
    /**
     * Only route here that shows the bottom bar.
     */
    @Serializable
    data class MyCard(
        val inviteVerificationToken: String? = null
    ): RouteNew(
        showBottomBar = true
    )
    @Serializable
    data class OtpLogin(
        val email: String,
        val clientId: String,
        val successDestination: RouteNew? = null
    ): RouteNew()
}
