/*
 * Shows the buy card hints screen, taking its text from the typed route argument and handing back
 * presses to the navigation controller.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.norvilio.navigation.RouteNew
import com.norvilio.shop.ui.buycardhints.ui.BuyCardHintsScreen
import java.net.URLDecoder

/**
 * Navigation destination content for the buy card hints screen.
 */
class BuyCardHintsDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // toRoute rebuilds the BuyCardHints route from the entry, and URLDecoder reverses the
        // encoding from BuyCardDestination, so a plus in the stored value becomes a space again.
        BuyCardHintsScreen(
            content = URLDecoder.decode(
                it.toRoute<RouteNew.BuyCardHints>().content, "UTF-8"
            ),
            onBackClicked = {
                navController.navigateUp()
            },
        )
    }

}
