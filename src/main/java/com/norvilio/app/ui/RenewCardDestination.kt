/*
 * Hosts the renew card screen in the navigation graph, forwarding its summary request to the shop
 * summary route and its back press to navigateUp.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.navigation.RouteNew
import com.norvilio.shop.ui.renewcard.ui.RenewCardScreen

/**
 * Navigation destination content for the renew card screen.
 */
class RenewCardDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // The scope and entry parameters are not read, since this screen takes no route arguments.
        RenewCardScreen(
            navigateShopSummary = {
                navController.navigate(RouteNew.ShopSummary)
            },
            onBackClicked = {
                navController.navigateUp()
            }
        )
    }

}
