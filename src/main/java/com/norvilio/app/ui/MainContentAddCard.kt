/*
 * Wires the add-card screen into app navigation by turning each AddCardScreen callback into a call
 * on the shared NavHostController. The class keeps no state beyond that controller.
 */
package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.app.ui.navigation.navigateTopLevel
import com.norvilio.mycard.addcard.ui.AddCardScreen
import com.norvilio.navigation.RouteNew

internal class MainContentAddCard(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both forward routes pass the shop id on as cardNumber, and RegisterCard gets the card
        // type converted by toNavArg. Buying a card first pops the stack back to MyCard, which
        // stays on the stack and has no saved state, and only then opens ShopOverview as a
        // top-level destination. Going back pops a single entry.
        AddCardScreen(
            navigateToRegisterCard = { shopId, cardType, ticketName ->
                navController.navigate(
                    RouteNew.RegisterCard(
                        cardNumber = shopId,
                        ageGroup = cardType.toNavArg(),
                        ticketName = ticketName
                    )
                )
            },
            navigateToTelneNo = { shopId, firstname, lastname ->
                navController.navigate(
                    RouteNew.TelneNo(
                        cardNumber = shopId,
                        firstname = firstname,
                        lastname = lastname
                    )
                )
            },
            navigateToBuyCard = {
                navController.popBackStack<RouteNew.MyCard>(inclusive = false, saveState = false)
                navController.navigateTopLevel(RouteNew.ShopOverview)
            },
            onNavigateBack = { navController.popBackStack() }
        )
    }
}
