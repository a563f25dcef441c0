package com.norvilio.navigation

import com.norvilio.navigation.navobjs.PurchaseNavArg
import kotlinx.serialization.Serializable

// Serializable navigation routes, including the pre-login fullscreen, purchase detail,
// purchases list and QR code screens.
@Serializable
sealed class RouteNew(private val showBottomBar: Boolean = false) {
    /**
     * The route to open after login is itself a RouteNew, so it serializes nested inside this one;
     * null means none.
     */
    @Serializable
    data class PreLoginFullscreen(
        val successDestination: RouteNew? = null
    ) : RouteNew()

    @Serializable
    data object PurchasesList : RouteNew()

    @Serializable
    data class PurchaseDetail(
        val purchase: PurchaseNavArg
    ) : RouteNew()

    @Serializable
    data class QrCode(
        val qrCode: String,
        val toolbarTitle: String
    ) : RouteNew()
}
