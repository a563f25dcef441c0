/*
 * Bundles text, surface, border and button color groups into one theme value.
 */
package app.theme

data class ColorSystem(
    val text: TextColorSystem,
    val surface: ColorScheme,
    val border: BorderColorSystem,
    val buttons: ButtonsColorSystem,
)
