package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color

/**
 * Every value is a 32-bit ARGB literal (0xAARRGGBB), so the first byte after 0x is opacity and
 * 0xFF is fully opaque.
 */
object AlnoRioColors {
    // Branding
    val brandingBrandNoeBlauLight10 = Color(0xFFE5EEF5)
    /**
     * Each Light step N mixes N% of the base 0xFF005A9A with white; Light20 red is 0.2 × 0 + 0.8 ×
     * 255 = 204, which is 0xCC.
     */
    val brandingBrandNoeBlauLight20 = Color(0xFFCCDEEB)
    val brandingBrandNoeBlauLight30 = Color(0xFFB2CDE1)
    val brandingBrandNoeBlauLight40 = Color(0xFF99BDD7)
    val brandingBrandNoeBlauLight50 = Color(0xFF80ACCD)
    val brandingBrandNoeBlauLight60 = Color(0xFF669CC2)
    val brandingBrandNoeBlauLight70 = Color(0xFF4D8BB8)
    val brandingBrandNoeBlauLight80 = Color(0xFF337BAE)
    val brandingBrandNoeBlauLight90 = Color(0xFF1A6BA4)
    val brandingBrandNoeBlauLight100 = Color(0xFF005A9A)
    val brandingBrandNoeBlauDark60 = Color(0xFF004B80)
    val brandingBrandNoeBlauDark70 = Color(0xFF003C67)
    val brandingBrandNoeBlauDark80 = Color(0xFF002D4D)
    val brandingBrandNoeBlauDark90 = Color(0xFF001E33)
    val brandingBrandNoeBlauDark100 = Color(0xFF00121F)
    /**
     * Holds the same value as brandingBrandNoeBlauLight100, so changing one leaves the other
     * behind.
     */
    val brandingBrandNoeBlauDarkBase = Color(0xFF005A9A)
    /**
     * The yellow steps follow the same blend toward white, starting from 0xFFFFD500 at step 100.
     */
    val brandingBrandNoeGelb10 = Color(0xFFFFFBE5)
    val brandingBrandNoeGelb20 = Color(0xFFFFF7CC)
    val brandingBrandNoeGelb30 = Color(0xFFFFF2B2)
    val brandingBrandNoeGelb40 = Color(0xFFFFEE99)
    val brandingBrandNoeGelb50 = Color(0xFFFFEA80)
    val brandingBrandNoeGelb60 = Color(0xFFFFE666)
    val brandingBrandNoeGelb70 = Color(0xFFFFE24D)
    val brandingBrandNoeGelb80 = Color(0xFFFFDD33)
    val brandingBrandNoeGelb90 = Color(0xFFFFD91A)
    val brandingBrandNoeGelb100 = Color(0xFFFFD500)
    val brandingSecondaryA = Color(0xFF4A7BB9)
    val brandingSecondaryB = Color(0xFF6F98CC)
    val brandingSecondaryC = Color(0xFFA8C1E3)
    val brandingSecondaryD = Color(0xFFCDDDF1)
    val brandingSecondaryE = Color(0xFFE0EBF8)
    val brandingDestinationsWienerAlpen100 = Color(0xFF33CCFF)
    /**
     * The 80 suffix is not the opacity: alpha 0x50 is 80 of 255, about 31%, over the same RGB as
     * the matching 100 color.
     */
    val brandingDestinationsWienerAlpen80 = Color(0x5033CCFF)
    val brandingDestinationsDonau100 = Color(0xFF105C78)
    val brandingDestinationsDonau80 = Color(0x50105C78)
    val brandingDestinationsWaldviertel100 = Color(0xFF00612F)
    val brandingDestinationsWaldviertel80 = Color(0x5000612F)
    val brandingDestinationsWeinviertel100 = Color(0xFFF08A03)
    val brandingDestinationsWeinviertel80 = Color(0x50F08A03)
    val brandingDestinationsMostviertel100 = Color(0xFFE83F0C)
    val brandingDestinationsMostviertel80 = Color(0x50E83F0C)
    val brandingDestinationsWienerwald100 = Color(0xFF8F005A)
    val brandingDestinationsWienerwald80 = Color(0x508F005A)
    val brandingThemesRollstuhlgerecht= Color(0xFF155878)
    val brandingThemesKinderwagen = Color(0xFFEE7079)
    val brandingThemesHund = Color(0xFF7A7174)
    val brandingThemesWinter = Color(0xFF009EE3)
    val brandingThemesGruppe = Color(0xFFF18700)
    val brandingThemesKinder = Color(0xFFC7083A)
    val brandingThemesSchlechtwetter = Color(0xFF9F9CCD)
    val brandingThemesKeineGruppe = Color(0xFFC5C6C6)
    val brandingCategoriesBahnen = Color(0xFF003166)
    val brandingCategoriesBurgen = Color(0xFFF7B334)
    val brandingCategoriesMuseen = Color(0xFF683266)
    val brandingCategoriesNaturparks = Color(0xFF00642F)
    val brandingCategoriesFreizeit = Color(0xFF32B0E0)
    val brandingCategoriesStifte = Color(0xFFA20C00)
    val brandingCategoriesWhk = Color(0xFF8BCDA6)

    // Neutral
    val neutral25 = Color(0xFFFAFAFA)
    val neutral50 = Color(0xFFF2F2F2)
    val neutral100 = Color(0xFFE5E5E5)
    val neutral200 = Color(0xFFCCCCCC)
    val neutral300 = Color(0xFFB2B2B2)
    val neutral400 = Color(0xFF999999)
    val neutral500 = Color(0xFF808080)
    val neutral600 = Color(0xFF636363)
    val neutral700 = Color(0xFF515151)
    val neutral800 = Color(0xFF373737)
    val neutral900 = Color(0xFF272727)
    val neutral950 = Color(0xFF121212)
    val neutralWhite = Color(0xFFFFFFFF)
    val neutralBlack = Color(0xFF000000)

    // Utility
    val utilityError50 = Color(0xFFFAEBEA)
    val utilityError300 = Color(0xFFECB0AC)
    val utilityError500 = Color(0xFFD03A2F)
    /**
     * Same values as brandingBrandNoeGelb10 and, two lines down, brandingCategoriesBurgen; these
     * are separate properties and do not track each other.
     */
    val utilityWarning50 = Color(0xFFFFFBE5)
    val utilityWarning300 = Color(0xFFFAD184)
    val utilityWarning500 = Color(0xFFF7B334)
    val utilitySuccess50 = Color(0xFFE7F2EC)
    val utilitySuccess300 = Color(0xFF00CC55)
    val utilitySuccess500 = Color(0xFF107F3E)
}
