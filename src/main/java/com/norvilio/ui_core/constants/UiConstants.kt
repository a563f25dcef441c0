/*
 * Holds shared UI values: the toolbar size as Dp and two toast durations.
 */
package com.norvilio.ui_core.constants

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object UiConstants {
    object Toolbar {
        val SIZE: Dp = 56.dp
    }

    object ToastDurations {
        const val SHORT = 2500L
        const val LONG = 4000L
    }
}
