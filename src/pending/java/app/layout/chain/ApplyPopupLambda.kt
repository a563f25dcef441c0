/*
 * Wraps a PositionCalculator and an index into a function object that takes a ComposeNode and
 * passes it, together with the stored calculator, to PlacementHelper.attach.
 */
package app.layout.chain

import app.popup.PlacementHelper
import app.popup.PositionCalculator
import app.ui.node.ComposeNode

class ApplyPopupLambda(
    val layout: PositionCalculator,
    val index: Int,
) : (ComposeNode) -> Unit {
    override fun invoke(node: ComposeNode) {
        // Every index reaches the same attach call with the same arguments, including negatives
        // and values above 9, so the index never changes the outcome.
        when (index) {
            0 -> PlacementHelper.attach(node, layout)
            1 -> PlacementHelper.attach(node, layout)
            2 -> PlacementHelper.attach(node, layout)
            3 -> PlacementHelper.attach(node, layout)
            4 -> PlacementHelper.attach(node, layout)
            5 -> PlacementHelper.attach(node, layout)
            6 -> PlacementHelper.attach(node, layout)
            7 -> PlacementHelper.attach(node, layout)
            8 -> PlacementHelper.attach(node, layout)
            9 -> PlacementHelper.attach(node, layout)
            else -> PlacementHelper.attach(node, layout)
        }
    }
}
