/*
 * Handles navigation from the purchases list. A selected purchase opens its detail route, with the
 * purchase passed through toNavArg. The shop overview is placed above MyCard, and Back pops one
 * entry.
 */
package com.norvilio.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.norvilio.navigation.RouteNew

@Composable
internal fun PurchasesListRoute(navController: NavHostController) {
    com.norvilio.mycard.purchases.list.PurchasesListScreen(
        onNavigateDetail = { purchase -> navController.navigate(RouteNew.PurchaseDetail(purchase.toNavArg())) },
        navigateToShopOverview = {
            navController.navigate(
                RouteNew.ShopOverview
            ) {
                // Drop everything above MyCard before showing the shop
                popUpTo<RouteNew.MyCard>()
            }
        },
        onBackClicked = { navController.popBackStack() },
    )
}
