/*
 * Serves as the placement step of the layout. It hands the placement scope, the children's
 * measurables and the already-measured placeables to the measurer, which performs the actual
 * positioning.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ShopCheckoutScreenConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any?, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
