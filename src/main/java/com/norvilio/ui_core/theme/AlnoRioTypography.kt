/*
 * Bundles headline, button and body text styles into one theme value.
 */
package com.norvilio.ui_core.theme

data class AlnoRioTypography(
    val headlines: HeadlinesTypographyBlock,
    val button: ButtonsTypographyBlock,
    val body: BodyTypographyBlock,
)
