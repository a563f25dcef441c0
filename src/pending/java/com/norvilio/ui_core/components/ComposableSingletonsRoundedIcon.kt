/*
 * Keeps one composable block that draws a RoundedIcon with the filled Home icon, held in an object
 * so every caller reuses the same instance.
 */
package com.norvilio.ui_core.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$RoundedIconKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        RoundedIcon(
            imageVector = Icons.Default.Home,
            contentDescription = "favorite"
        )
    }
}
