/*
 * Connects the registration screen to navigation: invoke gives RegistrationScreen callbacks for
 * moving on to OTP verification, going back and opening a web page fullscreen. Each callback only
 * navigates; leaving the pre-login flow is handled later on the OTP register route.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.auth.ui.registration.RegistrationScreen
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import java.net.URLEncoder

internal class RegistrationDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // The destination passes into the OtpRegister route unchanged, so the OTP step can go
        // there once access is granted; tracking may be null.
        val onOtpRegister: (String, String, String?, RouteNew?) -> Unit = remember(navController) {
            { email: String, clientId: String, tracking: String?, destination: RouteNew? ->
                navController.navigate(
                    RouteNew.OtpRegister(email, clientId, tracking, destination)
                )
            }
        }

        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }

        // The URL is form-encoded with UTF-8 before it goes into the route, so '/', '?' and '&'
        // become percent escapes; for example, 'a b/c' becomes 'a+b%2Fc'.
        val onGotoFullscreenWebView: (String, TrackingScreen) -> Unit = remember(navController) {
            { url: String, tracking: TrackingScreen ->
                val secure = URLEncoder.encode(url, "UTF-8")
                navController.navigate(
                    RouteNew.AuthFullscreenWebView(secure, trackingScreen = tracking)
                )
            }
        }

        RegistrationScreen(
            navigateToOtp = onOtpRegister,
            onNavigateBack = onBack,
            openWebScreen = onGotoFullscreenWebView
        )
    }
}
