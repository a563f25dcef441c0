/*
 * Wires the generic fullscreen web view destination. invoke remembers a back callback and a login
 * callback tied to the shared NavHostController and passes them, with network state, to
 * FullscreenWebViewScreen from ui_core. Login handling mirrors the authenticated variant, reading
 * currentDestination only when the callback fires.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.core.NetworkState
import com.norvilio.navigation.RouteNew
import timber.log.Timber

internal class MainContentFullscreenWebViewDestination(
    private val networkState: NetworkState,
    private val navController: NavHostController,
    private val currentDestination: MutableState<RouteNew?>,
) {
    // Opens the pre-login screen, optionally removing the current destination from the back stack.
    private fun navigateToPreLogin(navController: NavHostController, route: MutableState<RouteNew?>, popCurrent: Boolean) {
        navController.navigate(RouteNew.PreLoginFullscreen()) {
            if (popCurrent) {
                // A null current destination skips the pop, leaving the existing stack under
                // pre-login.
                route.value?.let {
                    Timber.d("pop route: $it")
                    // inclusive removes that destination as well as everything above it.
                    popUpTo(it) { inclusive = true }
                }
            }
        }
    }

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        val onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        }
        // The lambda closes over the MutableState rather than its value, so later changes to the
        // current destination are seen; popCurrent comes from the screen.
        val onNavigate = remember(navController) {
            { popCurrent: Boolean ->
                navigateToPreLogin(navController, currentDestination, popCurrent)
            }
        }
        com.norvilio.ui_core.screens.FullscreenWebViewScreen(
            networkState = networkState,
            onNavigateBack = onBack,
            openLogin = onNavigate,
        )
    }
}
