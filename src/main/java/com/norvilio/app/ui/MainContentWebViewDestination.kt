/*
 * Hosts the embedded web view destination, giving WebViewScreen the network state and a login
 * callback; no back callback is passed.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.core.NetworkState
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.screens.WebViewScreen

internal class MainContentWebViewDestination(
    private val networkState: NetworkState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        val onNavigate = remember(navController) {
            { _: Boolean ->
                navController.navigate(RouteNew.PreLoginFullscreen()) {
                    popUpTo<RouteNew.FullscreenWebView> { inclusive = true }
                }
                Unit
            }
        }
        WebViewScreen(
            networkState = networkState,
            openLogin = onNavigate,
        )
    }
}
