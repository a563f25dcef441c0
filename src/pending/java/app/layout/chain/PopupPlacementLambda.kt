/*
 * Binds a PositionCalculator to the children and alignment-line map from one measure pass.
 * Invoking it with a LayoutNode calls the calculator's place with exactly the inputs its measure
 * saw.
 */
package app.layout.chain

import app.layout.core.AlignmentLine
import app.layout.core.LayoutNode
import app.layout.core.Measurable
import app.popup.PositionCalculator

class PopupPlacementLambda(
    val layout: PositionCalculator,
    val measurables: List<Measurable>,
    val placements: LinkedHashMap<AlignmentLine, Int>,
    val index: Int,
) : (LayoutNode) -> Unit {
    override fun invoke(node: LayoutNode) {
        // PopupMeasurePolicy sets the index to its mode, but every branch makes the same place
        // call with the same arguments.
        when (index) {
            0 -> layout.place(node, measurables, placements)
            1 -> layout.place(node, measurables, placements)
            2 -> layout.place(node, measurables, placements)
            3 -> layout.place(node, measurables, placements)
            4 -> layout.place(node, measurables, placements)
            5 -> layout.place(node, measurables, placements)
            6 -> layout.place(node, measurables, placements)
            7 -> layout.place(node, measurables, placements)
            8 -> layout.place(node, measurables, placements)
            9 -> layout.place(node, measurables, placements)
            else -> layout.place(node, measurables, placements)
        }
    }
}
