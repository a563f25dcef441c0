package com.norvilio.navigation

import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
import kotlinx.serialization.Serializable

/**
 * No subclass here passes showBottomBar, so every one of these routes keeps the default and hides
 * the bottom bar.
 */
@Serializable
sealed class RouteNew(
    val showBottomBar: Boolean = false,
) {

    @Serializable
    data class RenewCard(
        val preselection: RenewalProductCardMappingNavArg? = null
    ) : RouteNew()

    @Serializable
    data class ResetPassword(val email: String) : RouteNew()

    @Serializable
    data object Search : RouteNew()

    @Serializable
    data class SendInvite(
        val cardNumber: Long,
        val cardId: Int
    ) : RouteNew()

    @Serializable
    data object ReorderCard : RouteNew()
}
