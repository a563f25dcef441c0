/*
 * Builds the set-password destination, handing the screen two remembered callbacks: one pops the
 * back stack to go back, the other opens login once a password is set.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.auth.ui.set_new_password.SetPasswordScreen
import com.norvilio.navigation.RouteNew

internal class MainContentComposable32(private val navController: NavHostController) {
    @Composable
    operator fun invoke(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        val onValidCode: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val navigateToLogin = remember(navController) {
            {
                // Removes SetPassword and everything above it from the back stack, so pressing
                // back on login cannot return to this form; login gets an empty argument.
                navController.navigate(route = RouteNew.Login("")) {
                    popUpTo(RouteNew.SetPassword::class) {
                        inclusive = true
                    }
                }
            }
        }
        SetPasswordScreen(onNavigateBack = onValidCode, onPasswordSet = navigateToLogin)
    }
}
