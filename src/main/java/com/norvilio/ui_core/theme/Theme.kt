/*
 * Sets up the app theme: AlnoRioTheme remembers its typography, spacing and color-system values,
 * provides them through static composition locals, and then renders content inside MaterialTheme
 * with Material colors, Typography and Shapes. Composables below read both the Material theme and
 * these locals.
 */
package com.norvilio.ui_core.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

private val DarkColorPalette = darkColors(
    primary = noeBlue,
    primaryVariant = noeBlueDarker10,
    secondary = Color.White,
    background = Color.White,
    surface = Color.White
)

private val LightColorPalette = lightColors(
    primary = noeBlue,
    primaryVariant = noeBlueDarker10,
    secondary = Color.White,
    background = Color.White,
    surface = Color.White
)

/**
 * These defaults apply only when no AlnoRioTheme encloses the caller; a static local recomposes
 * its whole subtree whenever its value changes.
 */
val LocalAlnoRioTypography = staticCompositionLocalOf { typographyDefaults() }

val LocalAlnoRioSpacings = staticCompositionLocalOf { alnoRioSpacings }

val LocalAlnoRioColorSystem = staticCompositionLocalOf { defaultColorSystem() }

@Composable
fun AlnoRioTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Remembered so every recomposition of the theme provides the same instances; a fresh object
    // each time would count as a changed value and recompose all readers below.
    val alnoRioTypography = remember { typographyDefaults()  }
    val spacings = remember { alnoRioSpacings }
    val system = remember { defaultColorSystem() }
    CompositionLocalProvider(
        LocalAlnoRioTypography provides alnoRioTypography,
        LocalAlnoRioSpacings provides spacings,
        LocalAlnoRioColorSystem provides system
    ) {
        // Content is handed straight to MaterialTheme, so it runs inside both the Material theme
        // and the providers above.
        MaterialTheme(
            colors = LightColorPalette,
            typography =  Typography,
            shapes = Shapes,
            content = content
        )
    }
}
