/*
 * Hosts the shop summary screen and turns its four callbacks into moves on the back stack: on to
 * checkout, to the checkout login prompt, back to the shop overview, or up one entry.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.navigation.RouteNew
import com.norvilio.shop.ui.summary.ui.ShopSummaryScreen

/**
 * Navigation destination content for the shop summary screen.
 */
class ShopSummaryDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // navigateToShopOverview pops every entry above ShopOverview but keeps ShopOverview itself
        // because inclusive is false. If ShopOverview is not on the stack, popBackStack returns
        // false and nothing is popped.
        ShopSummaryScreen(
            navigateCheckout = {
                navController.navigate(
                    RouteNew.ShopCheckout
                )
            },
            navigateLogin = {
                navController.navigate(
                    RouteNew.ShopCheckoutLogin
                )
            },
            navigateToShopOverview = {
                navController.popBackStack<RouteNew.ShopOverview>(
                    inclusive = false,
                )
            },
            onBackClicked = {
                navController.navigateUp()
            },
        )
    }

}
