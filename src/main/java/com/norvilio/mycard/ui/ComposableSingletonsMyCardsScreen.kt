package com.norvilio.mycard.ui

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.norvilio.ui_core.theme.AlnoRioColors

/**
 * Holding the lambda in an object val creates it once, so every use gets the same instance.
 */
object ComposableSingletonsMyCardsScreen {
    // Drag handle of the bottom sheet, tinted with the neutral color
    @OptIn(ExperimentalMaterial3Api::class)
    internal val lambda1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = AlnoRioColors.Neutral200)
    }
}
