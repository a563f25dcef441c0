package com.norvilio.ui_core.theme

import androidx.compose.ui.unit.dp

object NoePaddingValues {
    /**
     * Fixed at 15.dp, between the 12.dp and 16.dp steps in alnoRioSpacings.
     */
    val ContentPadding = 15.dp
}
