package com.norvilio.navigation

import kotlinx.serialization.Serializable

/**
 * None of these routes passes showBottomBar, so none shows the bottom bar.
 */
@Serializable
sealed class RouteNew(val showBottomBar: Boolean = false) {

    // Account
    @Serializable
    data object AccountSettings : RouteNew()

    // Cards
    @Serializable
    data object AddCard : RouteNew()

    /**
     * Stored as a Long, cardNumber loses any leading zeros.
     */
    @Serializable
    data class TelneNo(
        val cardNumber: Long,
        val firstname: String,
        val lastname: String
    ) : RouteNew()
}
