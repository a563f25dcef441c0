/*
 * Hosts the info web view destination by pairing a Hilt view model with the shared network state
 * and a callback that leads to full-screen pre-login.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.app.ui.web.InfoWebViewModel
import com.norvilio.core.NetworkState
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.screens.WebViewScreen

internal class MainContentComposable33(
    private val networkState: NetworkState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel here is scoped to the current back stack entry, so the view model lives as
        // long as this destination does.
        val viewModel: InfoWebViewModel = hiltViewModel()
        val navigateBack = remember(navController) {
            { _: Boolean -> navController.navigate(route = RouteNew.PreLoginFullscreen()) }
        }
        WebViewScreen(
            model = viewModel,
            networkState = networkState,
            openLogin = navigateBack,
        )
    }
}
