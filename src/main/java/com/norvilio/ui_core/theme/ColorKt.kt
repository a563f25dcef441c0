/*
 * Declares the palette as top-level, fully opaque Compose colors (ARGB with alpha FF) for theme
 * objects to reference. The JvmName fixes the Java facade class as ColorKt, so Java code reads
 * these values as static getters such as ColorKt.getNoeBlue().
 */
@file:JvmName("ColorKt")

package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color

//Primary color blue
val noeBlue = Color(0xFF005A9A)
val noeYellow = Color(0xFFFFD500)
val noeBlueDarker10 = Color(0xFF003C67)
val noeWhite = Color(0xFFFFFFFF)

//Secondary colors
val secondaryA = Color(0xFF4A7BB9)
val secondaryB = Color(0xFF6F98CC)
val secondaryC = Color(0xFFA8C1E3)
val secondaryD = Color(0xFFCDDDF1)
val secondaryE = Color(0xFFE0EBF8)
val secondaryF = Color(0xFFF2F2F2)

//Category icon colors
val mountainRailwayBlue = Color(0xFF003166)
val castleOrange = Color(0xFFF7B334)
val museumPurple = Color(0xFF683266)
/**
 * This has the same value as mountainRailwayBlue, localRailwayBlue and sportBlue, but each is a
 * separate val, so changing one leaves the others as they are.
 */
val shipBlue = Color(0xFF003166)
val parksGreen = Color(0xFF00642F)
val localRailwayBlue = Color(0xFF003166)
val sportBlue = Color(0xFF003166)
val cathedralRed = Color(0xFFA20C00)
val tavernGreen = Color(0xFF8BCDA6)
val lightGreen = Color(0xFFE7F2EC)
val wheelChairBlue = Color(0xFF155878)

//Wein, Wald, Cider
val viennaAlpsBlue = Color(0xFF33CCFF)
val danubeBlue = Color(0xFF105C78)
val woodquarterGreen = Color(0xFF00612F)
val winequarterOrange = Color(0xFFF08A03)
val ciderQuarterRed = Color(0xFFE83F0C)
val viennaForestPurple = Color(0xFF8F005A)

//Supporting colors
val errorRed = Color(0xFFCC392E)
val successGreen = Color(0xFF107F3E)
val disabledGrey = Color(0xFFD3D3D3)
val disabledDarkGrey = Color(0xFF888686)
