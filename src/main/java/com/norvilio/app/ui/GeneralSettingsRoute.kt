/*
 * Connects the general settings screen to navigation. In-app web pages open in a fullscreen web
 * view route, and external links go to the system browser through an ACTION_VIEW intent. The
 * account and purchase items each push their own route, and Back and logout both pop the top
 * entry.
 */
package com.norvilio.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.norvilio.mycard.settings.general.GeneralSettingsScreen
import com.norvilio.navigation.RouteNew

@Composable
internal fun GeneralSettingsRoute(navController: NavHostController) {
    // After logout it only pops back, the same as Back.
    GeneralSettingsScreen(
        onBackClicked = { navController.popBackStack() },
        openWebScreen = { url, trackingScreen ->
            navController.navigate(
                RouteNew.AuthFullscreenWebView(
                    url = java.net.URLEncoder.encode(url, "UTF-8"),
                    trackingScreen = trackingScreen,
                ),
            )
        },
        openExternalWebView = { url ->
            // Open in an external browser
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
                // The URL is parsed as given here, while the in-app route above gets it
                // URL-encoded as UTF-8 before it goes into the route.
                data = android.net.Uri.parse(url)
            }
            navController.context.startActivity(intent)
        },
        openAccountSettings = {
            navController.navigate(RouteNew.AccountSettings)
        },
        openInvoiceList = {
            navController.navigate(RouteNew.PurchasesList)
        },
        onLogout = {
            navController.popBackStack()
        },
    )
}
