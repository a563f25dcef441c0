/*
 * Fixes the spacing scale, from none at 0.dp up to xxxl at 44.dp.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.unit.dp

val alnoRioSpacings =
    AlnoRioSpacings(
        none = 0.dp,
        xs = 4.dp,
        sm = 8.dp,
        md = 12.dp,
        lg = 16.dp,
        xl = 24.dp,
        xxl = 32.dp,
        xxxl = 44.dp
    )
