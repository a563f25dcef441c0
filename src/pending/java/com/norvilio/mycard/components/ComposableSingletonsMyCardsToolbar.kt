/*
 * Keeps two composable lambdas that show MyCardsToolbar for one card and for ten cards, both with
 * empty callbacks.
 */
package com.norvilio.mycard.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$MyCardsToolbarKt` {
    internal val `lambda_1`: @Composable () -> Unit = {
        MyCardsToolbar(cardsCount = 1, onViewSelected = { }, onCardAdd = { })
    }

    internal val `lambda_2`: @Composable () -> Unit = {
        MyCardsToolbar(cardsCount = 10, onViewSelected = { }, onCardAdd = { })
    }
}
