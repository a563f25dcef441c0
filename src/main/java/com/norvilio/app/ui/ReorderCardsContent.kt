/*
 * Hosts the card reordering screen as a navigation destination; its back action pops one entry off
 * the back stack.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.mycard.reorder.ReorderCardsScreen

@Composable
fun ReorderCardsContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    navController: NavHostController,
) {
    // Back returns to whichever destination opened this screen.
    ReorderCardsScreen(
        onBackClicked = {
            navController.popBackStack()
        }
    )
}
