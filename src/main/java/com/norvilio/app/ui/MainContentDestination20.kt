/*
 * Hosts the account settings screen as a destination, wiring the back press to a plain pop and
 * account deletion to a view model event followed by a pop.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.norvilio.mycard.settings.account.AccountSettingsScreen
import com.norvilio.navigation.RouteNew

/**
 * Shows the account settings screen.
 */
class MainContentDestination20(
    private val navController: NavHostController,
    private val viewModel: MainContentViewModel,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // On deletion the view model is notified first, while this entry is still on the stack.
        // Then every entry above MyCard is popped, and inclusive = false keeps MyCard itself as
        // the visible screen.
        AccountSettingsScreen(
            onBackClicked = navController::popBackStack,
            onAccountDeleted = {
                viewModel.onTriggerEvent(
                    MainContentEvents.OnAccountDeleted
                )
                navController
                    .popBackStack<RouteNew.MyCard>(inclusive = false)
            }
        )
    }
}
