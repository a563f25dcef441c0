/*
 * Hosts the share screen for registered recipients and maps both exits to back stack pops.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.mycard.sharecard.registered.ShareCardScreen
import com.norvilio.navigation.RouteNew

@Composable
fun ShareCardContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    navController: NavHostController,
) {
    ShareCardScreen(
        navigateToMyCards = {
            navController.popBackStack<RouteNew.MyCard>(
                inclusive = false
            )
        },
        onBackClicked = {
            navController.popBackStack()
        }
    )
}
