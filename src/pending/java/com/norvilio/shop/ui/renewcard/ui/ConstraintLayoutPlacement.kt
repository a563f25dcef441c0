/*
 * Wraps a constraint layout pass as a placement lambda: invoking it with a PlacementScope places
 * the given measurables using their already measured placeables.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is resolved with the measurer as context and called on the scope passed
        // in.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
