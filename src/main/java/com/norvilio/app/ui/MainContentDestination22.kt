/*
 * Hosts the embedded pre-login screen, filling the available space and mapping each of its four
 * outcomes to a push of a login, one-time-code, registration or web view route on the shared
 * controller.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.auth.ui.prelogin.PreLoginScreen
import com.norvilio.navigation.RouteNew

import java.net.URLEncoder

/**
 * Shows the pre-login screen.
 */
class MainContentDestination22(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        PreLoginScreen(
            modifier = Modifier.fillMaxSize(),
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
                navController.navigate(
                    RouteNew.AuthFullscreenWebView(
                        url = URLEncoder.encode(url, "UTF-8"), trackingScreen = context,
                    )
                )
            },
        )
    }
}
