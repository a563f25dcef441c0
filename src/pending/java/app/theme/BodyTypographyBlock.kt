/*
 * Groups the body typography blocks by size, from xs to xxxl.
 */
package app.theme

data class BodyTypographyBlock(
    val xs: BodyXsTypographyBlock,
    val sm: BodySmTypographyBlock,
    val base: BodyBaseTypographyBlock,
    val lg: BodyLgTypographyBlock,
    val xl: BodyXlTypographyBlock,
    val xxl: BodyXxlTypographyBlock,
    val xxxl: BodyXxxlTypographyBlock
)
