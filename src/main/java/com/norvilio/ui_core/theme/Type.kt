/*
 * Defines the app's two bundled font families and builds two sets of text styles from them: a
 * Material `Typography` for Material components, and a larger `AlnoRioTypography` returned by
 * `typographyDefaults`. Both sets draw on the `Graebenbach` and `RandoDisplay` families, so those
 * families are initialised before either set is built. The Material set gives most of its slots an
 * explicit colour (black, or white for `button`), and any slot not listed there keeps the Material
 * library default. The styles in `typographyDefaults` set no colour at all, so their colour comes
 * from where each style is used.
 */
package com.norvilio.ui_core.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.norvilio.R

/**
 * Holds four weights (Black, Bold, Medium and Normal), each as an upright and an italic face, for
 * eight faces in all. The numeric weights used later map onto these faces: FontWeight(400) is
 * Normal, 500 is Medium and 700 is Bold, so every body style's weight and italic flag has a
 * matching face here. There is no SemiBold or Light face in this family. A style that asks for one
 * of those weights has no face of its own and is resolved by Compose to another face in the list.
 */
val Graebenbach = FontFamily(
    Font(R.font.graebenbach_black, FontWeight.Black),
    Font(R.font.graebenbach_black_italic, FontWeight.Black, FontStyle.Italic),
    Font(R.font.graebenbach_bold, FontWeight.Bold),
    Font(R.font.graebenbach_bold_italic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.graebenbach_medium, FontWeight.Medium),
    Font(R.font.graebenbach_medium_italic, FontWeight.Medium, FontStyle.Italic),
    Font(R.font.graebenbach_regular, FontWeight.Normal),
    Font(R.font.graebenbach_regular_italic, FontWeight.Normal, FontStyle.Italic)
)

/**
 * Holds five upright weights: Black, Bold, Medium, Normal and SemiBold. No italic faces are
 * listed, so an italic style in this family has no dedicated face to load. The headline styles
 * that use it ask for Medium (the Material `h1` and `headlinesRandoH1`, weight 500) or Normal
 * (`headlinesRandoH2` and `headlinesRandoH3`, weight 400). All of these have faces here.
 */
val RandoDisplay = FontFamily(
    Font(R.font.rando_display_black, FontWeight.Black),
    Font(R.font.rando_display_bold, FontWeight.Bold),
    Font(R.font.rando_display_medium, FontWeight.Medium),
    Font(R.font.rando_display_regular, FontWeight.Normal),
    Font(R.font.rando_display_semi_bold, FontWeight.SemiBold)
)

// Set of Material typography styles to start with
val Typography = Typography(
    body1 = TextStyle(
        fontFamily = Graebenbach,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        color = Color.Black
    ),
    h1 = TextStyle(
        fontFamily = RandoDisplay,
        fontWeight = FontWeight.Medium,
        fontSize = 28.sp,
        lineHeight = 32.sp,
        color = Color.Black,
    ),
    button = TextStyle(
        fontFamily = Graebenbach,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        color = Color.White,
        letterSpacing = 0.04.em
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = Graebenbach,
        fontSize = 14.sp
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = Graebenbach,
        fontSize = 18.sp,
        lineHeight = 24.sp,
        color = Color.Black
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = Graebenbach,
        fontSize = 16.sp,
        color = Color.Black
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = Graebenbach,
        fontSize = 22.sp,
        color = Color.Black
    )
)

/**
 * Builds the full style set, with every parameter defaulted, so calling it with no arguments gives
 * the standard set. Passing a named argument swaps out just that one style, and every other style
 * keeps its default. Body line heights are mostly 1.3 times the font size: for example 12sp gives
 * 15.6, 14 gives 18.2, 18 gives 23.4, 20 gives 26 and 22 gives 28.6. The exceptions are 16sp,
 * which gets 21.6 (1.35 times), and 24sp, which gets 30 (1.25 times). Button styles set line
 * height equal to font size, and letter spacing at 0.04 of the size: 16 times 0.04 gives 0.64, and
 * 14 gives 0.56. The xxl and xxxl sizes have only regular and medium weights.
 */
fun typographyDefaults(

    headlinesRandoH1: TextStyle = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight(500),
        lineHeight = 32.sp,
        fontFamily = RandoDisplay,
    ),
    headlinesRandoH2: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight(400),
        lineHeight = 27.5.sp,
        fontFamily = RandoDisplay,
    ),
    headlinesRandoH3: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(400),
        lineHeight = 22.5.sp,
        fontFamily = RandoDisplay,
    ),
    headlinesGraebenbachH2: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight(500),
        lineHeight = 28.sp,
        fontFamily = Graebenbach,
    ),
    headlinesGraebenbachH3: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        lineHeight = 24.sp,
        fontFamily = Graebenbach,
    ),
    headlinesGraebenbachH4: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        lineHeight = 21.6.sp,
        fontFamily = Graebenbach,
    ),
    buttonMd: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        lineHeight = 16.sp,
        fontFamily = Graebenbach,
        letterSpacing = 0.64.sp
    ),
    buttonSm: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        lineHeight = 14.sp,
        fontFamily = Graebenbach,
        letterSpacing = 0.56.sp
    ),
    bodyXsRegular: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        lineHeight = 15.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyXsMedium: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(500),
        lineHeight = 15.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyXsBold: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        lineHeight = 15.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyXsRegularItalic: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontStyle = FontStyle.Italic,
        lineHeight = 15.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyXsMediumItalic: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(500),
        fontStyle = FontStyle.Italic,
        lineHeight = 15.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyXsBoldItalic: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontStyle = FontStyle.Italic,
        lineHeight = 15.6.sp,
        fontFamily = Graebenbach,
    ),
    bodySmRegular: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        lineHeight = 18.2.sp,
        fontFamily = Graebenbach,
    ),
    bodySmMedium: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        lineHeight = 18.2.sp,
        fontFamily = Graebenbach,
    ),
    bodySmBold: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        lineHeight = 18.2.sp,
        fontFamily = Graebenbach,
    ),
    bodySmRegularItalic: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontStyle = FontStyle.Italic,
        lineHeight = 18.2.sp,
        fontFamily = Graebenbach,
    ),
    bodySmMediumItalic: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontStyle = FontStyle.Italic,
        lineHeight = 18.2.sp,
        fontFamily = Graebenbach,
    ),
    bodySmBoldItalic: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        fontStyle = FontStyle.Italic,
        lineHeight = 18.2.sp,
        fontFamily = Graebenbach,
    ),
    bodyBaseRegular: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        lineHeight = 21.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyBaseMedium: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        lineHeight = 21.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyBaseBold: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        lineHeight = 21.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyBaseRegularItalic: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontStyle = FontStyle.Italic,
        lineHeight = 21.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyBaseMediumItalic: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(500),
        fontStyle = FontStyle.Italic,
        lineHeight = 21.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyBaseBoldItalic: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontStyle = FontStyle.Italic,
        lineHeight = 21.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyLgRegular: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(400),
        lineHeight = 23.4.sp,
        fontFamily = Graebenbach,
    ),
    bodyLgMedium: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        lineHeight = 23.4.sp,
        fontFamily = Graebenbach,
    ),
    bodyLgBold: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
        lineHeight = 23.4.sp,
        fontFamily = Graebenbach,
    ),
    bodyLgRegularItalic: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(400),
        fontStyle = FontStyle.Italic,
        lineHeight = 23.4.sp,
        fontFamily = Graebenbach,
    ),
    bodyLgMediumItalic: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        fontStyle = FontStyle.Italic,
        lineHeight = 23.4.sp,
        fontFamily = Graebenbach,
    ),
    bodyLgBoldItalic: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
        fontStyle = FontStyle.Italic,
        lineHeight = 23.4.sp,
        fontFamily = Graebenbach,
    ),
    bodyXlRegular: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(400),
        lineHeight = 26.sp,
        fontFamily = Graebenbach,
    ),
    bodyXlMedium: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(500),
        lineHeight = 26.sp,
        fontFamily = Graebenbach,
    ),
    bodyXlBold: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(700),
        lineHeight = 26.sp,
        fontFamily = Graebenbach,
    ),
    bodyXlRegularItalic: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(400),
        fontStyle = FontStyle.Italic,
        lineHeight = 26.sp,
        fontFamily = Graebenbach,
    ),
    bodyXlMediumItalic: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(500),
        fontStyle = FontStyle.Italic,
        lineHeight = 26.sp,
        fontFamily = Graebenbach,
    ),
    bodyXlBoldItalic: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight(700),
        fontStyle = FontStyle.Italic,
        lineHeight = 26.sp,
        fontFamily = Graebenbach,
    ),
    bodyXxlRegular: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight(400),
        lineHeight = 28.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyXxlMedium: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight(500),
        lineHeight = 28.6.sp,
        fontFamily = Graebenbach,
    ),
    bodyXxxlRegular: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(400),
        lineHeight = 30.sp,
        fontFamily = Graebenbach,
    ),
    bodyXxxlMedium: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(500),
        lineHeight = 30.sp,
        fontFamily = Graebenbach,
    ),
): AlnoRioTypography = AlnoRioTypography(
    headlines = HeadlinesTypographyBlock(
        rando = HeadlinesRandoTypographyBlock(
            h1 = headlinesRandoH1,
            h2 = headlinesRandoH2,
            h3 = headlinesRandoH3
        ),
        graebenbach = HeadlinesGraebenbachTypographyBlock(
            h2 = headlinesGraebenbachH2,
            h3 = headlinesGraebenbachH3,
            h4 = headlinesGraebenbachH4
        ),
    ),
    button = ButtonsTypographyBlock(
        md = buttonMd,
        sm = buttonSm
    ),
    body = BodyTypographyBlock(
        xs = BodyXsTypographyBlock(
            regular = bodyXsRegular,
            medium = bodyXsMedium,
            bold = bodyXsBold,
            regularItalic = bodyXsRegularItalic,
            mediumItalic = bodyXsMediumItalic,
            boldItalic = bodyXsBoldItalic
        ),
        sm = BodySmTypographyBlock(
            regular = bodySmRegular,
            medium = bodySmMedium,
            bold = bodySmBold,
            regularItalic = bodySmRegularItalic,
            mediumItalic = bodySmMediumItalic,
            boldItalic = bodySmBoldItalic
        ),
        base = BodyBaseTypographyBlock(
            regular = bodyBaseRegular,
            medium = bodyBaseMedium,
            bold = bodyBaseBold,
            regularItalic = bodyBaseRegularItalic,
            mediumItalic = bodyBaseMediumItalic,
            boldItalic = bodyBaseBoldItalic
        ),
        lg = BodyLgTypographyBlock(
            regular = bodyLgRegular,
            medium = bodyLgMedium,
            bold = bodyLgBold,
            regularItalic = bodyLgRegularItalic,
            mediumItalic = bodyLgMediumItalic,
            boldItalic = bodyLgBoldItalic
        ),
        xl = BodyXlTypographyBlock(
            regular = bodyXlRegular,
            medium = bodyXlMedium,
            bold = bodyXlBold,
            regularItalic = bodyXlRegularItalic,
            mediumItalic = bodyXlMediumItalic,
            boldItalic = bodyXlBoldItalic
        ),
        xxl = BodyXxlTypographyBlock(
            regular = bodyXxlRegular,
            medium = bodyXxlMedium
        ),
        xxxl = BodyXxxlTypographyBlock(
            regular = bodyXxxlRegular,
            medium = bodyXxxlMedium
        ),
    )
)
