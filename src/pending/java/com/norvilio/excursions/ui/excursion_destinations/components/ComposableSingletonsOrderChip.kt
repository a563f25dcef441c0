/*
 * Holds a single composable lambda that renders OrderChip with a fixed icon name, an end-aligned
 * icon and an unselected state, for previewing the chip.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Preview content for [OrderChip]. */
@Suppress("ktlint", "detekt", "all")
internal object ComposableSingletonsOrderChipKt {
  /**
   * Using wrapContentSize before the red background makes the chip's own bounds visible. The empty
   * onClick means tapping does nothing.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    OrderChip(
      iconName = "location_on_blue",
      iconAlign = Alignment.CenterEnd,
      text = "ein",
      modifier = Modifier.wrapContentSize().background(color = Color.Red),
      isSelected = false,
      onClick = { }
    )
  }
}
