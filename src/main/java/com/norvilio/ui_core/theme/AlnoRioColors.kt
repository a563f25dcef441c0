/*
 * Holds the app's fixed color palette as named Compose Color constants on a single Kotlin object,
 * so every caller reads the same values without building them. Each literal is a packed 32-bit
 * ARGB value: alpha in the top byte, then red, green and blue. The groups run from branding ramps
 * and secondary blues through destination, theme and category tints to a neutral gray scale and
 * error, warning and success utility tones. No member takes input or holds mutable state; each
 * property is read-only and set once when the object is first accessed.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color

object AlnoRioColors {
    // Branding
    val BrandingBrandNoeBlauLight10 = Color(0xFFE5EEF5)
    val BrandingBrandNoeBlauLight20 = Color(0xFFCCDEEB)
    val BrandingBrandNoeBlauLight30 = Color(0xFFB2CDE1)
    val BrandingBrandNoeBlauLight40 = Color(0xFF99BDD7)
    val BrandingBrandNoeBlauLight50 = Color(0xFF80ACCD)
    val BrandingBrandNoeBlauLight60 = Color(0xFF669CC2)
    val BrandingBrandNoeBlauLight70 = Color(0xFF4D8BB8)
    val BrandingBrandNoeBlauLight80 = Color(0xFF337BAE)
    val BrandingBrandNoeBlauLight90 = Color(0xFF1A6BA4)
    val BrandingBrandNoeBlauLight100 = Color(0xFF005A9A)
    /**
     * The dark steps continue past Light100, each darker again, down to the near-black 0x00121F at
     * step 100.
     */
    val BrandingBrandNoeBlauDark60 = Color(0xFF004B80)
    val BrandingBrandNoeBlauDark70 = Color(0xFF003C67)
    val BrandingBrandNoeBlauDark80 = Color(0xFF002D4D)
    val BrandingBrandNoeBlauDark90 = Color(0xFF001E33)
    val BrandingBrandNoeBlauDark100 = Color(0xFF00121F)
    /**
     * Has the same ARGB value as BrandingBrandNoeBlauLight100, so the two draw identically.
     */
    val BrandingBrandNoeBlauDarkBase = Color(0xFF005A9A)
    val BrandingBrandNoeGelb10 = Color(0xFFFFFBE5)
    val BrandingBrandNoeGelb20 = Color(0xFFFFF7CC)
    val BrandingBrandNoeGelb30 = Color(0xFFFFF2B2)
    val BrandingBrandNoeGelb40 = Color(0xFFFFEE99)
    val BrandingBrandNoeGelb50 = Color(0xFFFFEA80)
    val BrandingBrandNoeGelb60 = Color(0xFFFFE666)
    val BrandingBrandNoeGelb70 = Color(0xFFFFE24D)
    val BrandingBrandNoeGelb80 = Color(0xFFFFDD33)
    val BrandingBrandNoeGelb90 = Color(0xFFFFD91A)
    val BrandingBrandNoeGelb100 = Color(0xFFFFD500)
    /**
     * Secondary blues A to E run from darkest to lightest, the reverse of the numbered ramps.
     */
    val BrandingSecondaryA = Color(0xFF4A7BB9)
    val BrandingSecondaryB = Color(0xFF6F98CC)
    val BrandingSecondaryC = Color(0xFFA8C1E3)
    val BrandingSecondaryD = Color(0xFFCDDDF1)
    val BrandingSecondaryE = Color(0xFFE0EBF8)
    val BrandingDestinationsWienerAlpen100 = Color(0xFF33CCFF)
    /**
     * The alpha byte 0x50 is 80 of 255, about 31 percent opacity, over the same RGB as the
     * matching 100 entry; every destination pair follows this pattern.
     */
    val BrandingDestinationsWienerAlpen80 = Color(0x5033CCFF)
    val BrandingDestinationsDonau100 = Color(0xFF105C78)
    val BrandingDestinationsDonau80 = Color(0x50105C78)
    val BrandingDestinationsWaldviertel100 = Color(0xFF00612F)
    val BrandingDestinationsWaldviertel80 = Color(0x5000612F)
    val BrandingDestinationsWeinviertel100 = Color(0xFFF08A03)
    val BrandingDestinationsWeinviertel80 = Color(0x50F08A03)
    val BrandingDestinationsMostviertel100 = Color(0xFFE83F0C)
    val BrandingDestinationsMostviertel80 = Color(0x50E83F0C)
    val BrandingDestinationsWienerwald100 = Color(0xFF8F005A)
    val BrandingDestinationsWienerwald80 = Color(0x508F005A)
    val BrandingThemesRollstuhlgerecht= Color(0xFF155878)
    val BrandingThemesKinderwagen = Color(0xFFEE7079)
    val BrandingThemesHund = Color(0xFF7A7174)
    val BrandingThemesWinter = Color(0xFF009EE3)
    val BrandingThemesGruppe = Color(0xFFF18700)
    val BrandingThemesKinder = Color(0xFFC7083A)
    val BrandingThemesSchlechtwetter = Color(0xFF9F9CCD)
    val BrandingThemesKeineGruppe = Color(0xFFC5C6C6)
    val BrandingCategoriesBahnen = Color(0xFF003166)
    val BrandingCategoriesBurgen = Color(0xFFF7B334)
    val BrandingCategoriesMuseen = Color(0xFF683266)
    val BrandingCategoriesNaturparks = Color(0xFF00642F)
    val BrandingCategoriesFreizeit = Color(0xFF32B0E0)
    val BrandingCategoriesStifte = Color(0xFFA20C00)
    val BrandingCategoriesWhk = Color(0xFF8BCDA6)

    // Neutral
    val Neutral25 = Color(0xFFFAFAFA)
    /**
     * Gray steps have equal red, green and blue, and a higher number means darker, from Neutral25
     * at 0xFAFAFA to Neutral950 at 0x121212.
     */
    val Neutral50 = Color(0xFFF2F2F2)
    val Neutral100 = Color(0xFFE5E5E5)
    val Neutral200 = Color(0xFFCCCCCC)
    val Neutral300 = Color(0xFFB2B2B2)
    val Neutral400 = Color(0xFF999999)
    val Neutral500 = Color(0xFF808080)
    val Neutral600 = Color(0xFF636363)
    val Neutral700 = Color(0xFF515151)
    val Neutral800 = Color(0xFF373737)
    val Neutral900 = Color(0xFF272727)
    val Neutral950 = Color(0xFF121212)
    val NeutralWhite = Color(0xFFFFFFFF)
    val NeutralBlack = Color(0xFF000000)

    // Utility
    val UtilityError50 = Color(0xFFFAEBEA)
    val UtilityError300 = Color(0xFFECB0AC)
    val UtilityError500 = Color(0xFFD03A2F)
    /**
     * Shares its value with BrandingBrandNoeGelb10, and UtilityWarning500 below matches
     * BrandingCategoriesBurgen.
     */
    val UtilityWarning50 = Color(0xFFFFFBE5)
    val UtilityWarning300 = Color(0xFFFAD184)
    val UtilityWarning500 = Color(0xFFF7B334)
    val UtilitySuccess50 = Color(0xFFE7F2EC)
    val UtilitySuccess300 = Color(0xFF00CC55)
    val UtilitySuccess500 = Color(0xFF107F3E)
}
