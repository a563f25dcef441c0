/*
 * Keeps one composable lambda, created once in an object, that draws HorizontalAnimatedCardLogo
 * across the full available width.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$HorizontalAnimatedCardLogoKt` {
    internal val `lambda_1`: @Composable () -> Unit = {
        HorizontalAnimatedCardLogo(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
