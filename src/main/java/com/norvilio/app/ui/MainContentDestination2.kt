/*
 * Adapts the start screen into a navigation destination: invoke passes the shared network state
 * through and turns each of the screen's callbacks into a call on the held navigation controller.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.app.ui.navigation.navigateTopLevel
import com.norvilio.app.ui.start.StartScreen
import com.norvilio.core.NetworkState
import com.norvilio.navigation.RouteNew

/**
 * Shows the start screen.
 */
class MainContentDestination2(
    private val networkState: NetworkState,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Before the map opens for a category, any back stack saved for the Excursions route is
        // cleared, so that saved state is discarded before navigateTopLevel receives the new
        // categoryId.
        StartScreen(
            networkState = networkState,
            onNavigateToLogin = { navController.navigate(RouteNew.PreLoginFullscreen()) },
            onStartSearch = { navController.navigate(RouteNew.Search) },
            openMap = { categoryId ->
                navController.clearBackStack<RouteNew.Excursions>()
                navController.navigateTopLevel(RouteNew.Excursions(categoryId))
            }
        )
    }
}
