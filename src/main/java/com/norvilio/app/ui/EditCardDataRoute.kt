/*
 * Binds the card-data edit screen to navigation: when editing finishes it returns to the MyCard
 * entry and keeps that entry on the stack, while Back pops only the top entry.
 */
package com.norvilio.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.norvilio.mycard.editcarddata.EditCardDataScreen
import com.norvilio.navigation.RouteNew

@Composable
internal fun EditCardDataRoute(navController: NavHostController) {
    EditCardDataScreen(
        navigateToMyCards = {
            // Throws if MyCard is not part of the navigation graph
            navController.popBackStack<RouteNew.MyCard>(inclusive = false)
        },
        onBackClicked = { navController.popBackStack() },
    )
}
