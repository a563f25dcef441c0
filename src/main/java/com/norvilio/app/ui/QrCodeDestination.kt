/*
 * Shows the QR code screen as a destination whose only callback, back navigation, pops the current
 * entry from the shared back stack.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.ui_core.screens.QrCodeScreen

internal class QrCodeDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        QrCodeScreen(onNavigateBack = {
            navController.popBackStack()
        })
    }

}
