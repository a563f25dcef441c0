/*
 * Hosts the excursion detail screen as a destination, handing it the network state and two
 * navigation callbacks.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.core.NetworkState
import com.norvilio.excursions.ui.excursion_detail.ui.DetailScreenWrapper
import com.norvilio.navigation.RouteNew

/**
 * Shows the excursion detail screen.
 */
class MainContentDestination21(
    private val networkState: NetworkState,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Back pops the current entry. Login pushes the fullscreen pre-login route on top of this
        // one, so popping that route lands back on this detail screen.
        DetailScreenWrapper(
            networkState = networkState,
            onBackClicked = navController::popBackStack,
            onNavigateToLogin = { navController.navigate(RouteNew.PreLoginFullscreen()) },
        )
    }
}
