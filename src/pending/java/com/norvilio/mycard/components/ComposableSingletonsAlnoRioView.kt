/*
 * Stores one composable lambda, created once, that draws the bottom-sheet drag handle in the
 * theme's Neutral200 colour.
 */
package com.norvilio.mycard.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import com.norvilio.ui_core.theme.AlnoRioColors

internal object `ComposableSingletons$AlnoRioViewKt` {
    internal val `lambda_1`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = AlnoRioColors.Neutral200)
    }
}
