/*
 * Holds only regular and medium styles for this size, with no bold or italics.
 */
package com.norvilio.ui_core.theme

import androidx.compose.ui.text.TextStyle

data class BodyXxlTypographyBlock(val regular: TextStyle, val medium: TextStyle)
