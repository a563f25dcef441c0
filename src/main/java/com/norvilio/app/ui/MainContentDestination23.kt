/*
 * Hosts the fullscreen variant of pre-login, with the same login, one-time-code, registration and
 * web view routing as the embedded screen, plus a back action that pops this entry.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.auth.ui.prelogin.FullScreenPreLoginScreen
import com.norvilio.navigation.RouteNew

import java.net.URLEncoder

/**
 * Shows the fullscreen pre-login screen.
 */
class MainContentDestination23(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Each outcome pushes its route on top of this entry rather than replacing it, so popping
        // from login or registration returns here. The web view address is UTF-8 percent-encoded,
        // turning a space into a plus sign and ? into %3F.
        FullScreenPreLoginScreen(
            navigateLogin = { email, userType ->
                navController.navigate(RouteNew.Login(email, userType))
            },
            navigateToOtp = { email, authData, userType ->
                navController.navigate(RouteNew.OtpLogin(email, authData, userType))
            },
            navigateRegister = { email, authData, userType ->
                navController.navigate(RouteNew.Registration(email, userType))
            },
            openWebScreen = { url, context ->
                navController.navigate(RouteNew.AuthFullscreenWebView(url = URLEncoder.encode(url, "UTF-8"), trackingScreen = context))
            },
            onNavigateBack = navController::popBackStack,
        )
    }
}
