/*
 * Holds six Q_2 style variants for extra-large body text.
 */
package app.theme

import S0.Q_2

data class BodyXlTypographyBlock(
    val regular: Q_2,
    val medium: Q_2,
    val bold: Q_2,
    val regularItalic: Q_2,
    val mediumItalic: Q_2,
    val boldItalic: Q_2
)
