/*
 * Shows the reset password screen. It takes the email argument from the back stack entry's typed
 * ResetPassword route and gives the screen a back callback that pops one entry.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.norvilio.auth.ui.reset_password.ResetPasswordScreen
import com.norvilio.navigation.RouteNew

internal class MainContentResetPasswordDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // toRoute decodes this entry's arguments into RouteNew.ResetPassword, so the entry must
        // have been reached with that route type.
        val data = navBackStackEntry.toRoute<RouteNew.ResetPassword>()
        val onBack = remember(navController) {
            { navController.popBackStack(); Unit }
        }
        ResetPasswordScreen(
            email = data.email,
            onNavigateBack = onBack,
        )
    }
}
