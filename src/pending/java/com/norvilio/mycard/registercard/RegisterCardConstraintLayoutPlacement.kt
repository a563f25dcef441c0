/*
 * Placement step as a plain function object: when invoked with a PlacementScope, it passes the
 * stored measurables and their placeable map to Measurer2.performLayout, which places the
 * children.
 */
package com.norvilio.mycard.registercard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.constraintlayout.compose.Measurer2

class RegisterCardConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable>,
) : Function1<PlacementScope, Unit> {

    override fun invoke(scope: PlacementScope) {
        measurer.performLayout(
            scope,
            measurables,
            placeableMap
        )
    }
}
