/*
 * Maps the excursion search screen's navigation requests onto the NavHostController, with each
 * callback remembered per controller. Detail and web-link callbacks push a new route over search.
 * The shop callbacks first pop search, then switch to the shop overview top-level destination, and
 * the buy and renew variants push their screen on top of it.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.app.ui.navigation.navigateTopLevel
import com.norvilio.navigation.RouteNew
import com.norvilio.search.excursion.ExcursionSearchScreen

internal class MainContentExcursionSearchDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        val onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        }
        val onExcursionSelected = remember(navController) {
            { url: String, title: String ->
                navController.navigate(RouteNew.ExcursionDetail(url = url, title = title))
                Unit
            }
        }
        val onWebLink = remember(navController) {
            { url: String ->
                navController.navigate(RouteNew.FullscreenWebView(url = "https://tickets-portal.example" + url))
                Unit
            }
        }
        val onShopOverview = remember(navController) {
            {
                navController.popBackStack()
                navController.navigateTopLevel(RouteNew.ShopOverview)
                Unit
            }
        }
        val onBuyCard = remember(navController) {
            {
                navController.popBackStack()
                navController.navigateTopLevel(RouteNew.ShopOverview)
                // Order matters: pop search, switch to the shop overview, then push BuyCard so it
                // sits above the overview and back from it lands there.
                navController.navigate(RouteNew.BuyCard)
                Unit
            }
        }
        val onRenewCard = remember(navController) {
            {
                navController.popBackStack()
                navController.navigateTopLevel(RouteNew.ShopOverview)
                // RenewCard is built with its default arguments.
                navController.navigate(RouteNew.RenewCard())
                Unit
            }
        }
        ExcursionSearchScreen(
            onNavigateBack = onBack,
            navigateToExcursionDetailScreen = onExcursionSelected,
            navigateToWebScreen = onWebLink,
            navigateToShop = onShopOverview,
            navigateToNewBuy = onBuyCard,
            navigateToRenew = onRenewCard,
        )
    }
}
