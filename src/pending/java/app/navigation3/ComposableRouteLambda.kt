/*
 * Composes a share-prize entry screen for one of two navigation destinations, chosen by branch.
 * Each branch builds three remembered callbacks (back, share with a string, navigate) and passes
 * them to sharePrizeEntryScreen. The numeric codes passed to the callback classes choose which
 * behaviour each one runs.
 */
package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.card.ui.ActionInvoker
import content.ContextLambda
import prize.sharePrizeEntryScreen
import route.GiftcardCheckoutLoginRoute

class ComposableRouteLambda(
    val navigator: NavHostController,
    val context: Context,
    val branch: Int
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (branch) {
            0 -> {
                // Keyed on navigator, so the callback instance is rebuilt only when the controller
                // changes. The same holds for the context-keyed share callback.
                val onBack = remember<Function0<Unit>>(navigator) { NavigationAction(navigator, 25) }
                val onShare = remember<Function1<String, Unit>>(context) { ContextLambda(context, 5) }
                val onNavigate = remember<Function0<Unit>>(navigator) { NavigationAction(navigator, 26) }
                sharePrizeEntryScreen(null, onBack, onShare, onNavigate)
            }
            else -> {
                // Decodes the typed route from the back stack entry's arguments. The back callback
                // below captures it.
                val route = backStackEntry.toRoute<GiftcardCheckoutLoginRoute>()

                // The route is a key as well, so a different entry's route yields a fresh back
                // callback.
                val onBack = remember<Function0<Unit>>(navigator, route) { ActionInvoker(29, navigator, route) }
                val onShare = remember<Function1<String, Unit>>(context) { ContextLambda(context, 6) }
                val onNavigate = remember<Function0<Unit>>(navigator) { NavigationAction(navigator, 27) }
                sharePrizeEntryScreen(null, onBack, onShare, onNavigate)
            }
        }
    }
}
