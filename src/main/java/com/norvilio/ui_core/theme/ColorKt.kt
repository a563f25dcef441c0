@file:JvmName("ColorKt")

package com.norvilio.ui_core.theme

import androidx.compose.ui.graphics.Color

//Primary color blue
val NoeBlue = Color(0xFF005A9A)
/**
 * Packed ARGB: the top byte 0xFF means fully opaque, followed by red, green and blue (here 0xFF,
 * 0xD5, 0x00).
 */
val NoeYellow = Color(0xFFFFD500)
val NoeBlueDarker10 = Color(0xFF003C67)
val NoeWhite = Color(0xFFFFFFFF)

//Secondary colors
val SecondaryA = Color(0xFF4A7BB9)
val SecondaryB = Color(0xFF6F98CC)
val SecondaryC = Color(0xFFA8C1E3)
val SecondaryD = Color(0xFFCDDDF1)
val SecondaryE = Color(0xFFE0EBF8)
val SecondaryF = Color(0xFFF2F2F2)

//Category icon colors
val MountainRailwayBlue = Color(0xFF003166)
val CastleOrange = Color(0xFFF7B334)
val MuseumPurple = Color(0xFF683266)
/**
 * Same value as MountainRailwayBlue, yet a separate constant, so each category's color can change
 * alone.
 */
val ShipBlue = Color(0xFF003166)
val ParksGreen = Color(0xFF00642F)
val LocalRailwayBlue = Color(0xFF003166)
val SportBlue = Color(0xFF003166)
val CathedralRed = Color(0xFFA20C00)
val TavernGreen = Color(0xFF8BCDA6)
val LightGreen = Color(0xFFE7F2EC)
val WheelChairBlue = Color(0xFF155878)

//Wein, Wald, Cider
val ViennaAlpsBlue = Color(0xFF33CCFF)
val DanubeBlue = Color(0xFF105C78)
val WoodquarterGreen = Color(0xFF00612F)
val WinequarterOrange = Color(0xFFF08A03)
val CiderQuarterRed = Color(0xFFE83F0C)
val ViennaForestPurple = Color(0xFF8F005A)

//Supporting colors
val ErrorRed = Color(0xFFCC392E)
val SuccessGreen = Color(0xFF107F3E)
val DisabledGrey = Color(0xFFD3D3D3)
val DisabledDarkGrey = Color(0xFF888686)
