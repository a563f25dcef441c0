/*
 * Holds six Q_2 style variants for base body text.
 */
package app.theme

import S0.Q_2

data class BodyBaseTypographyBlock(
    val regular: Q_2,
    val medium: Q_2,
    val bold: Q_2,
    val regularItalic: Q_2,
    val mediumItalic: Q_2,
    val boldItalic: Q_2
)
