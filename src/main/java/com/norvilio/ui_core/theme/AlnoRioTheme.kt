/*
 * Gives composable code one entry point to the typography, spacings and colors supplied by the
 * nearest composition-local providers.
 */
package com.norvilio.ui_core.theme

import androidx.compose.runtime.Composable

object AlnoRioTheme {

    val typography: AlnoRioTypography
        @Composable
        get() = LocalAlnoRioTypography.current

    val spacings: AlnoRioSpacings
        @Composable
        get() = LocalAlnoRioSpacings.current

    val colorSystem: ColorSystem
        @Composable
        get() = LocalAlnoRioColorSystem.current

}
