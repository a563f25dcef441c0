/*
 * Connects the OTP registration screen to navigation: invoke passes OtpRegisterScreen a success
 * callback and a back callback, both built on the shared NavHostController. On success it leaves
 * the pre-login flow the same way OTP login and password login do.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.auth.ui.otp.register.OtpRegisterScreen
import com.norvilio.navigation.RouteNew

internal class OtpRegisterDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val onAccessGranted: (RouteNew?) -> Unit = remember(navController) {
            { route: RouteNew? ->
                if (route != null) {
                    // A non-null route is pushed after popUpToPreLogin clears the pre-login
                    // entries: it keeps PreLogin when present, otherwise it removes
                    // PreLoginFullscreen as well.
                    navController.navigate(route) { popUpToPreLogin(navController) }
                } else {
                    // Fall back to leaving the fullscreen pre-login flow when PreLogin is not on the back stack
                    if (!navController.popBackStack<RouteNew.PreLogin>(inclusive = false)) {
                        navController.popBackStack<RouteNew.PreLoginFullscreen>(inclusive = true)
                    }
                }
            }
        }

        // Pops only the current entry, with no pre-login clean-up.
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }

        OtpRegisterScreen(
            navigateToRegisterSuccess = onAccessGranted,
            onNavigateBack = onBack
        )
    }
}
