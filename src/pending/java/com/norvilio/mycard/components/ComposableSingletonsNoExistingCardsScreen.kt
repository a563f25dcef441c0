/*
 * Keeps one composable lambda that fills the available space with NoExistingCardsScreen, its
 * content centred vertically and horizontally.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$NoExistingCardsScreenKt` {
    internal val `lambda_1`: @Composable () -> Unit = {
        NoExistingCardsScreen(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            onAddCard = { },
            onFindNearbyShops = { },
            onFAQSelected = { }
        )
    }
}
