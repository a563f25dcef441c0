/*
 * Runs the shop checkout screen and routes its three exits: success, an authenticated web view and
 * back. Success clears the checkout flow down to the shop overview.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.shop.ui.checkout.ui.ShopCheckoutScreen

import java.net.URLEncoder

internal class ShopCheckoutDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        ShopCheckoutScreen(
            navigateCheckoutSuccess = { companyOrder, onlyRenewOrder ->
                navController.navigate(RouteNew.ShopCheckoutSuccess(companyOrder = companyOrder, onlyRenewOrder = onlyRenewOrder)) {
                    popUpTo<RouteNew.ShopOverview>()
                }
            },
            openWebScreen = { url: String, screen: TrackingScreen ->
                val encodedUrl = URLEncoder.encode(url, "UTF-8")
                navController.navigate(RouteNew.AuthFullscreenWebView(url = encodedUrl, trackingScreen = screen))
            },
            onBackClicked = {
                navController.navigateUp()
            }
        )
    }

}
