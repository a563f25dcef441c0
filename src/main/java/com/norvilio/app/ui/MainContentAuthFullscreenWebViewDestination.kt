/*
 * Wires the authenticated fullscreen web view destination into navigation. invoke builds back and
 * login callbacks bound to the shared NavHostController and passes them, with the network state,
 * to AuthFullScreenWebViewScreen. The login callback reads currentDestination only when it fires,
 * so the route popped is whatever that state holds at that moment.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.app.ui.web.AuthFullScreenWebViewScreen
import com.norvilio.core.NetworkState
import com.norvilio.navigation.RouteNew
import timber.log.Timber

internal class MainContentAuthFullscreenWebViewDestination(
    private val networkState: NetworkState,
    private val navController: NavHostController,
    private val currentDestination: MutableState<RouteNew?>,
) {
    // Opens the pre-login screen, optionally removing the current destination from the back stack.
    private fun navigateToPreLogin(navController: NavHostController, route: MutableState<RouteNew?>, popCurrent: Boolean) {
        navController.navigate(RouteNew.PreLoginFullscreen()) {
            if (popCurrent) {
                // route.value is read inside the builder when navigation runs; if it is null
                // nothing is popped and pre-login is simply pushed on top.
                route.value?.let {
                    Timber.d("pop route: $it")
                    // inclusive also removes the recorded destination itself, so going back from
                    // pre-login does not return to it.
                    popUpTo(it) { inclusive = true }
                }
            }
        }
    }

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // Keyed on navController so the lambda keeps one instance across recompositions;
        // popBackStack's Boolean result is discarded to fit a Unit callback.
        val onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        }
        val onNavigate = remember(navController) {
            { popCurrent: Boolean ->
                navigateToPreLogin(navController, currentDestination, popCurrent)
            }
        }
        AuthFullScreenWebViewScreen(
            networkState = networkState,
            onNavigateBack = onBack,
            onNavigateToLogin = onNavigate,
        )
    }
}
