/*
 * Hosts the invite screen for unregistered recipients and maps both of its exits to back stack
 * pops.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.mycard.sharecard.unregistered.SendInviteScreen
import com.norvilio.navigation.RouteNew

@Composable
fun SendInviteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    navController: NavHostController,
) {
    SendInviteScreen(
        navigateToMyCards = {
            navController.popBackStack<RouteNew.MyCard>(
                inclusive = false
            )
        },
        onBackClicked = {
            navController.popBackStack()
        }
    )
}
