package app.theme

/**
 * Root typography object that ProvideAlnoRioTheme supplies through alnoRioTypographyLocal.
 */
data class AlnoRioTypography(
    val headlines: HeadlinesTypographyBlock,
    val button: ButtonsTypographyBlock,
    val body: BodyTypographyBlock,
)
