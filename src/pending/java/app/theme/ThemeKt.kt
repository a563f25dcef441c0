/*
 * Sets up the app theme: three static composition locals carry typography, spacings and the color
 * system, and ProvideAlnoRioTheme creates one of each, provides them, then wraps content in
 * MaterialTheme using the light palette.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.cart.ui.isDarkTheme
import app.wallet.createColorSystem

// Built alongside the light palette but never applied.
private val darkColorPalette = darkColors(
    primary = Palette.blue,
    primaryVariant = Palette.green,
    secondary = Color.White,
    background = Color.White,
    surface = Color.White,
)

val lightColorPalette = lightColors(
    primary = Palette.blue,
    primaryVariant = Palette.green,
    secondary = Color.White,
    background = Color.White,
    surface = Color.White,
)

/**
 * The default factory runs only for reads outside any provider.
 */
val alnoRioTypographyLocal = staticCompositionLocalOf { createAlnoRioTypography() }

val shapesLocal = staticCompositionLocalOf { Spacings.defaults }

val colorSystemLocal = staticCompositionLocalOf { createColorSystem() }

@Composable
fun ProvideAlnoRioTheme(
    // Not applied: the light palette is always used.
    darkTheme: Boolean = isDarkTheme(),
    content: @Composable () -> Unit,
) {
    // remember keeps these instances across recompositions; a new value in a static local would
    // recompose the whole subtree.
    val typography = remember { createAlnoRioTypography() }
    val spacings = remember { Spacings.defaults }
    val colorSystem = remember { createColorSystem() }
    CompositionLocalProvider(
        alnoRioTypographyLocal provides typography,
        shapesLocal provides spacings,
        colorSystemLocal provides colorSystem,
    ) {
        // Nested inside the provider, so content sees these locals and Material colors together.
        MaterialTheme(colors = lightColorPalette, content = content)
    }
}
