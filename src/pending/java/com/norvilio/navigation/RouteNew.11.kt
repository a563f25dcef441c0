package com.norvilio.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class RouteNew(val showBottomBar: Boolean = false) {

    // -------- BOTTOM BAR ROUTES --------

    @Serializable data object Home : RouteNew(showBottomBar = true)

    // -------- NON BOTTOM BAR ROUTES --------
    @Serializable data class SetPassword(val token: String) : RouteNew()
    @Serializable data class ShareCard(val cardNumber: Long, val cardId: Int) : RouteNew()

    // Rota de Checkout
    @Serializable data object ShopCheckout : RouteNew()

    // Rota de Login do Checkout
    @Serializable data object ShopCheckoutLogin : RouteNew()
}
