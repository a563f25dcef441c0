/*
 * Groups the eight named spacing sizes, from none to xxxl, as Dp values.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.unit.Dp

data class AlnoRioSpacings(
    val none: Dp,
    val xs: Dp,
    val sm: Dp,
    val md: Dp,
    val lg: Dp,
    val xl: Dp,
    val xxl: Dp,
    val xxxl: Dp
)
