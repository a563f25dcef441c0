/*
 * Renders a navigation destination by wrapping five wallet callbacks in a tracked composable
 * lambda and showing it inside CardContainer, with a background alpha derived from the configured
 * PaymentScreen.
 */
package app.wallet.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavBackStackEntry
import app.components.CardContainer
import paymentsheet.PaymentScreen
import paymentsheet.SignUpScreen

class LinkSheetLambda(
    @JvmField val config: PaymentScreen,
    @JvmField val onBack: () -> Unit,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val onResult: Function1<*, *>,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onRetry: () -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Only SignUpScreen gets a fully opaque background value of 1f; every other PaymentScreen
        // passes 0f.
        val alphaBg = if (config == SignUpScreen) 1f else 0f
        CardContainer.show(
            alphaBg,
            composableLambda(
                p3,
                1441644740,
                true,
                WalletComposables(
                    onBack = onBack,
                    onSelect = onSelect,
                    onResult = onResult,
                    onDismiss = onDismiss,
                    onRetry = onRetry
                )
            ),
            p3,
            48
        )
    }
}
