/*
 * Hosts the TelneNo screen; one exit pops back to MyCard, the other pops a single entry.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.mycard.telneno.TelneNoScreen
import com.norvilio.navigation.RouteNew

@Composable
fun TelneNoContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    navController: NavHostController,
) {
    TelneNoScreen(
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
