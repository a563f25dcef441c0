/*
 * Supplies the buy card screen's content for a navigation graph by mapping each of its callbacks
 * to a NavHostController call: on to the shop summary, on to the hints screen with a text
 * argument, or up one entry.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.navigation.RouteNew
import com.norvilio.shop.ui.buycard.ui.BuyCardScreen
import java.net.URLEncoder

/**
 * Navigation destination content for the buy card screen.
 */
class BuyCardDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // Inside the hints callback, it is that lambda's own string argument, not the back-stack
        // entry. The text is URL-encoded as UTF-8 so reserved characters are escaped in the route,
        // and BuyCardHintsDestination decodes it.
        BuyCardScreen(
            navigateShopSummary = {
                navController.navigate(
                    RouteNew.ShopSummary
                )
            },
            navigateBuyCardHints = {
                navController.navigate(
                    RouteNew.BuyCardHints(
                        content = URLEncoder.encode(it, "UTF-8")
                    )
                )
            },
            onBackClicked = {
                navController.navigateUp()
            }
        )
    }

}
