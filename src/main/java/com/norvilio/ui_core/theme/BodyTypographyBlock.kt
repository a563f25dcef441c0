/*
 * Groups body text styles by size, one block per field from xs up to xxxl.
 */
package com.norvilio.ui_core.theme

data class BodyTypographyBlock(
    val xs: BodyXsTypographyBlock, val sm: BodySmTypographyBlock, val base: BodyBaseTypographyBlock,
    val lg: BodyLgTypographyBlock, val xl: BodyXlTypographyBlock, val xxl: BodyXxlTypographyBlock,
    val xxxl: BodyXxxlTypographyBlock
)
