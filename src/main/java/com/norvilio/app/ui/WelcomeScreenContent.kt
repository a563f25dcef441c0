/*
 * Hosts the welcome screen; finishing it tells the view model to dismiss the welcome state, then
 * swaps the welcome destination for the card list.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.app.ui.navigation.navigateTopLevel
import com.norvilio.navigation.RouteNew

@Composable
fun WelcomeScreenContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    viewModel: MainContentViewModel,
    navController: NavHostController,
) {
    WelcomeScreen(
        onNext = {
            viewModel.onTriggerEvent(MainContentEvents.DismissWelcomeScreen)
            navController.popBackStack<RouteNew.Welcome>(inclusive = true)
            navController.navigateTopLevel(RouteNew.MyCard())
        }
    )
}
