/*
 * Builds the theme's color palette: defaultColorSystem takes one Color parameter per role, with
 * each default taken from an AlnoRioColors entry or given as a literal. It groups the values into
 * text, surface, border and button objects and wraps those four in a ColorSystem. Callers override
 * only the roles they name, and every other role keeps its default. The four groups are built
 * independently of each other, so the order they are built in does not matter, and each call
 * returns a new value.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two ColorSystem values are equal when their four groups compare equal. copy can
 * replace one group while keeping the rest, e.g. copy(buttons = otherButtons) leaves text, surface
 * and border as they were.
 */
data class ColorSystem(
    val text: TextColorSystem,
    val surface: SurfaceColorSystem,
    val border: BorderColorSystem,
    val buttons: ButtonsColorSystem,
)

/**
 * Several roles share one default palette entry without being linked, e.g.
 * BrandingBrandNoeBlauLight100 feeds textAccent, textPlaceholder, surfaceAccentBlue, borderAccent
 * and buttonsPrimary. So defaultColorSystem(buttonsPrimary = Color.Red) changes only
 * buttons.primary, and the other four keep the blue. Likewise, surfaceDisabled and buttonsDisabled
 * both default to Neutral200 but must be overridden separately.
 */
fun defaultColorSystem(
    // Text Colors
    textPrimary: Color = AlnoRioColors.Neutral950,
    textAccent: Color = AlnoRioColors.BrandingBrandNoeBlauLight100,
    textBlack: Color = AlnoRioColors.NeutralBlack,
    textWhite: Color = AlnoRioColors.NeutralWhite,
    textError: Color = AlnoRioColors.UtilityError500,
    textDisabled: Color = AlnoRioColors.Neutral700,
    textPlaceholder: Color = AlnoRioColors.BrandingBrandNoeBlauLight100,
    textSuccess: Color = AlnoRioColors.UtilitySuccess500,
    // Surface Colors
    surfacePrimary: Color = AlnoRioColors.NeutralWhite,
    surfaceSecondary: Color = AlnoRioColors.Neutral50,
    surfaceSecondaryLight: Color = AlnoRioColors.Neutral25,
    surfaceAccentBlue: Color = AlnoRioColors.BrandingBrandNoeBlauLight100,
    surfaceAccentBlueA: Color = AlnoRioColors.BrandingSecondaryA,
    surfaceAccentBlueB: Color = AlnoRioColors.BrandingSecondaryB,
    surfaceAccentBlueC: Color = AlnoRioColors.BrandingSecondaryC,
    surfaceAccentBlueD: Color = AlnoRioColors.BrandingSecondaryD,
    surfaceAccentBlueE: Color = AlnoRioColors.BrandingSecondaryE,
    surfaceHover: Color = AlnoRioColors.BrandingSecondaryD,
    surfaceAccentYellow: Color = AlnoRioColors.BrandingBrandNoeGelb100,
    surfaceAccentYellow20: Color = AlnoRioColors.BrandingBrandNoeGelb20,
    surfaceError: Color = AlnoRioColors.UtilityError50,
    surfaceErrorAccent: Color = AlnoRioColors.UtilityError500,
    surfaceSuccess: Color = AlnoRioColors.UtilitySuccess50,
    surfaceSuccessAccent: Color = AlnoRioColors.UtilitySuccess500,
    surfaceWarning: Color = AlnoRioColors.UtilityWarning50,
    surfaceWarningAccent: Color = AlnoRioColors.UtilityWarning500,
    surfaceBlack: Color = AlnoRioColors.NeutralBlack,
    surfaceWhite: Color = AlnoRioColors.NeutralWhite,
    surfaceDisabledDark: Color = AlnoRioColors.Neutral600,
    surfaceDisabled: Color = AlnoRioColors.Neutral200,
    surfaceAccentOrange: Color = Color(0xFFFF8A00),
    // Border Colors
    borderPrimary: Color = AlnoRioColors.BrandingSecondaryC,
    borderSecondary: Color = AlnoRioColors.BrandingSecondaryD,
    borderSuccess: Color = AlnoRioColors.UtilitySuccess500,
    borderError: Color = AlnoRioColors.UtilityError500,
    borderWarning: Color = AlnoRioColors.UtilityWarning500,
    borderAccent: Color = AlnoRioColors.BrandingBrandNoeBlauLight100,
    borderDisabled: Color = AlnoRioColors.BrandingSecondaryD,
    borderFocus: Color = AlnoRioColors.BrandingBrandNoeBlauLight60,
    borderHover: Color = AlnoRioColors.BrandingBrandNoeBlauLight80,
    borderBlack: Color = AlnoRioColors.NeutralBlack,
    borderWhite: Color = AlnoRioColors.NeutralWhite,
    borderInput: Color = AlnoRioColors.BrandingSecondaryB,
    // Buttons Colors
    buttonsPrimary: Color = AlnoRioColors.BrandingBrandNoeBlauLight100,
    buttonsSecondary: Color = AlnoRioColors.BrandingSecondaryC,
    buttonsHover: Color = AlnoRioColors.BrandingBrandNoeBlauDark70,
    buttonsPressed: Color = AlnoRioColors.BrandingBrandNoeBlauDark90,
    buttonsFocused: Color = Color(0xFF0087E6),
    buttonsDisabled: Color = AlnoRioColors.Neutral200,
    buttonsDisabledDark: Color = AlnoRioColors.Neutral600,
): ColorSystem {
    // Every argument is passed by name because all the fields share the Color type. A positional
    // call with two colors swapped would still compile and would silently give a role the wrong
    // color.
    val text = TextColorSystem(
        primary = textPrimary,
        accent = textAccent,
        black = textBlack,
        white = textWhite,
        error = textError,
        disabled = textDisabled,
        placeholder = textPlaceholder,
        success = textSuccess,
    )
    // accentOrange is the only surface default not taken from AlnoRioColors, so changes to that
    // palette never reach it.
    val surface = SurfaceColorSystem(
        primary = surfacePrimary,
        secondary = surfaceSecondary,
        secondaryLight = surfaceSecondaryLight,
        accentBlue = surfaceAccentBlue,
        accentBlueA = surfaceAccentBlueA,
        accentBlueB = surfaceAccentBlueB,
        accentBlueC = surfaceAccentBlueC,
        accentBlueD = surfaceAccentBlueD,
        accentBlueE = surfaceAccentBlueE,
        hover = surfaceHover,
        accentYellow = surfaceAccentYellow,
        accentYellow20 = surfaceAccentYellow20,
        error = surfaceError,
        errorAccent = surfaceErrorAccent,
        success = surfaceSuccess,
        successAccent = surfaceSuccessAccent,
        warning = surfaceWarning,
        warningAccent = surfaceWarningAccent,
        black = surfaceBlack,
        white = surfaceWhite,
        disabledDark = surfaceDisabledDark,
        disabled = surfaceDisabled,
        accentOrange = surfaceAccentOrange,
    )
    // borderSecondary and borderDisabled both default to BrandingSecondaryD, so secondary and
    // disabled borders look the same unless one of them is overridden.
    val border = BorderColorSystem(
        primary = borderPrimary,
        secondary = borderSecondary,
        success = borderSuccess,
        error = borderError,
        warning = borderWarning,
        accent = borderAccent,
        disabled = borderDisabled,
        focus = borderFocus,
        hover = borderHover,
        black = borderBlack,
        white = borderWhite,
        input = borderInput,
    )
    // focused is the only button default given as a literal color rather than a AlnoRioColors
    // entry. hover and pressed use the dark blue shades.
    val buttons = ButtonsColorSystem(
        primary = buttonsPrimary,
        secondary = buttonsSecondary,
        hover = buttonsHover,
        pressed = buttonsPressed,
        focus = buttonsFocused,
        disabled = buttonsDisabled,
        disabledDark = buttonsDisabledDark,
    )
    // The result holds only the four groups built above, so a different theme variant comes from
    // another defaultColorSystem call or from copy, not from changing this value.
    return ColorSystem(text = text, surface = surface, border = border, buttons = buttons)
}
