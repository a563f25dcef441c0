/*
 * Wraps a placement step as a function object: invoking it with a placement scope hands the stored
 * measurables and their placeables to the measurer's performLayout.
 */
package com.norvilio.shop.ui.buycard.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.Measurer2

class BuyCardScreenConstraintLayoutPlacement(
  private val measurer: Measurer2,
  private val measurables: List<Measurable>,
  private val placeableMap: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(scope: Placeable.PlacementScope) {
    measurer.performLayout(scope, measurables, placeableMap)
  }
}
