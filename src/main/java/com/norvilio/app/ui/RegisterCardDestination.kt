/*
 * Connects the register-card screen to navigation by handing it callbacks that return to the card
 * list, open a fullscreen web view, or go back.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.mycard.registercard.RegisterCardScreen
import com.norvilio.navigation.RouteNew

import java.net.URLEncoder

class RegisterCardDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        animatedContentScope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER")
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The pop is not inclusive, so MyCard stays on the stack. The URL is UTF-8 URL-encoded,
        // turning characters such as / and ? into % escapes before it goes into the route.
        RegisterCardScreen(
            navigateToMyCards = {
                navController.popBackStack<RouteNew.MyCard>(inclusive = false)
            },
            openWebScreen = { url, trackingScreen ->
                navController.navigate(
                    RouteNew.AuthFullscreenWebView(
                        url = URLEncoder.encode(url, "UTF-8"),
                        trackingScreen = trackingScreen,
                    ),
                )
            },
            onBackClicked = navController::popBackStack,
        )
    }
}
