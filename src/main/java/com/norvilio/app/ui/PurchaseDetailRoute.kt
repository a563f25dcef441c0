/*
 * Shows the purchase detail screen and closes it by popping the top back-stack entry when Back is
 * pressed.
 */
package com.norvilio.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun PurchaseDetailRoute(navController: NavHostController) {
    com.norvilio.mycard.purchases.detail.PurchaseDetailScreen(
        onBackClicked = { navController.popBackStack() },
    )
}
