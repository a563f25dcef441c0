/*
 * Holds one stored composable lambda that draws ButtonSeparator with no arguments.
 */
package com.norvilio.ui_core.components

import androidx.compose.runtime.Composable

object ComposableSingletonsButtonSeparatorKt1 {

    // === ButtonSeparator ===

    val lambda1 = @Composable {
        ButtonSeparator()
    }
}
