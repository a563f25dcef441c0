package com.norvilio.ui_core.theme

import androidx.compose.ui.unit.dp

/**
 * All multiples of 4.dp: 4 to 16 by 4, then 24, 32, 44.
 */
val alnoRioSpacings =
    AlnoRioSpacings(
        zero = 0.dp,
        extraSmall = 4.dp,
        small = 8.dp,
        default = 12.dp,
        extraDefault = 16.dp,
        large = 24.dp,
        extraLarge = 32.dp,
        extraLarge10 = 44.dp
    )
