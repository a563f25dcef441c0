package com.norvilio.app.ui.cardInfo.components

import androidx.compose.runtime.Composable

/**
 * Sample values for previewing each savings composable on its own.
 */
object CardSavingsComponentPreviewsKt {
    internal val lambda1KT: @Composable () -> Unit = {
        CardSavingsHeader(25284)
    }
    internal val lambda2KT: @Composable () -> Unit = {
        CardSavingsSeason("John Doe", 90123)
    }
    internal val lambda3KT: @Composable () -> Unit = {
        CardSavingsItem("John Doe", 1470)
    }
}
