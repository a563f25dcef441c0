/*
 * Keeps one composable lambda in a singleton object, drawing the outlined Language vector icon at
 * 20 dp with a fixed content description.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambda for the country picker icon.
@Suppress("Unused")
internal object `ComposableSingletons$AlnoRioCountryPickerKt` {
    /**
     * Declared as var, so any caller with internal access can replace this lambda for every later
     * reader.
     */
    var lambda_1: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Outlined.Language,
                contentDescription = "language Icon",
                modifier = Modifier.size(20.dp)
            )
        }
}
