package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.norvilio.auth.ui.login.LoginScreen
import com.norvilio.navigation.RouteNew

/**
 * Adapts LoginScreen callbacks to navController. Each lambda is remembered per controller, so
 * LoginScreen gets the same instances across recompositions.
 */
internal class LoginDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val onSendNavigationRoute: (RouteNew?) -> Unit = remember(navController) {
            { route: RouteNew? ->
                if (route != null) {
                    // A non-null route is the destination after login, and the same navigation
                    // pops back through the pre-login entries.
                    navController.navigate(route) { popUpToPreLogin(navController) }
                } else {
                    // Fall back to leaving the fullscreen pre-login flow when PreLogin is not on the back stack
                    if (!navController.popBackStack<RouteNew.PreLogin>(inclusive = false)) {
                        navController.popBackStack<RouteNew.PreLoginFullscreen>(inclusive = true)
                    }
                }
            }
        }

        val onNavigateToResetPassword: (String) -> Unit = remember(navController) {
            { email: String -> navController.navigate(RouteNew.ResetPassword(email)) }
        }

        // The post-login destination rides along in OtpLogin, so it still applies after the OTP
        // step.
        val onNavigateOtpLogin: (String, String, RouteNew?) -> Unit = remember(navController) {
            { email: String, clientId: String, navigationRoute: RouteNew? ->
                navController.navigate(RouteNew.OtpLogin(email,clientId,navigationRoute))
            }
        }

        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }

        LoginScreen(
            navigateToLoginSuccess = onSendNavigationRoute,
            navigateToResetPassword = onNavigateToResetPassword,
            navigateToOtp = onNavigateOtpLogin,
            onNavigateBack = onBack
        )
    }
}

/**
 * Pops back through the pre-login entries: down to PreLogin when it is on the back stack, else
 * PreLoginFullscreen and everything above it. popUpTo keeps only its last call, so one is chosen.
 */
internal fun NavOptionsBuilder.popUpToPreLogin(navController: NavHostController) {
    if (runCatching { navController.getBackStackEntry<RouteNew.PreLogin>() }.isSuccess) {
        popUpTo(RouteNew.PreLogin::class) { inclusive = false }
    } else {
        popUpTo(RouteNew.PreLoginFullscreen::class) { inclusive = true }
    }
}
