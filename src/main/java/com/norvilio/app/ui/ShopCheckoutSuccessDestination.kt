/*
 * Shows the checkout result using the typed arguments stored in its own back stack entry. Both
 * exits first unwind the stack to the shop overview.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import com.norvilio.app.ui.navigation.navigateTopLevelClear
import com.norvilio.navigation.RouteNew
import com.norvilio.shop.ui.checkoutsuccess.ShopCheckoutSuccessScreen

internal class ShopCheckoutSuccessDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // toRoute rebuilds the ShopCheckoutSuccess object from this entry's arguments, which
        // ShopCheckoutDestination set when it navigated here.
        val args = it.toRoute<RouteNew.ShopCheckoutSuccess>()
        ShopCheckoutSuccessScreen(
            companyOrder = args.companyOrder,
            onlyRenewOrder = args.onlyRenewOrder,
            navigateMyCard = {
                navController.popBackStack<RouteNew.ShopOverview>(inclusive = false)
                navController.navigateTopLevelClear(RouteNew.MyCard())
            },
            navigateToShopOverview = {
                navController.popBackStack<RouteNew.ShopOverview>(inclusive = false)
            }
        )
    }

}
