/*
 * Holds three composable lambdas: two RowScope labels showing the cancel and OK strings in fixed
 * black, and a no-argument lambda that shows JourneyDatePicker with fixed inputs.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norvilio.R

// Shared composable lambdas for the journey date picker buttons and its preview.
@Suppress("Unused")
internal object `ComposableSingletons$JourneyDatePickerKt` {
    /**
     * The RowScope receiver means this lambda can only be invoked inside a Row-scoped content
     * slot, not as a plain composable.
     */
    var lambda_1: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.general_button_cancel),
                color = Color.Black
            )
        }

    var lambda_2: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.general_button_ok),
                color = Color.Black
            )
        }

    var lambda_3: @Composable () -> Unit =
        @Composable {
            // Shown already visible with a fixed selectedDay and no-op callbacks, so picking or
            // dismissing changes nothing.
            JourneyDatePicker(
                isVisible = true,
                selectedDay = 1649330616895,
                onDatePick = {},
                onDismiss = {}
            )
        }
}
