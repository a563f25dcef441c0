/*
 * Lays out exactly two children across the full maximum width, with the first at the start edge
 * and the second at the end edge. When both fit on one line they sit side by side; otherwise they
 * are stacked with vertical spacing between them. The second child is measured first, so the width
 * left over for the first child is known before the choice is made. Both children are measured
 * with minWidth dropped to zero.
 */
package app.card.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.max

class TwoComponentFlowRowMeasurePolicy(
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The layout width is always the maximum width constraint, so an unbounded width is
        // rejected.
        if (constraints.maxWidth == Constraints.Infinity) {
            throw RuntimeException("Need to specify width constraint for TwoComponentFlowRow")
        }

        // Allow both components to be narrower than the minimum width.
        val loosenConstraints = constraints.copy(minWidth = 0)
        val secondPlaceable = measurables[1].measure(loosenConstraints)
        // Example: with maxWidth 300, a second child 100 wide and 8px of spacing, 192 is left; a
        // first child 200 wide makes the pair stack.
        val remainingWidth = constraints.maxWidth - secondPlaceable.width - horizontalSpacing.roundToPx()

        // Stack the components when the first one does not fit next to the second.
        val firstPlaceable = measurables[0].measure(loosenConstraints)
        val shouldStack = remainingWidth < firstPlaceable.width
        val totalHeight =
            if (shouldStack) {
                firstPlaceable.height + verticalSpacing.roundToPx() + secondPlaceable.height
            } else {
                max(firstPlaceable.height, secondPlaceable.height)
            }

        // The second component is always aligned to the end; side by side, both are centered vertically.
        return layout(
            width = constraints.maxWidth,
            height = totalHeight,
        ) {
            if (shouldStack) {
                firstPlaceable.place(0, 0)
                secondPlaceable.place(
                    constraints.maxWidth - secondPlaceable.width,
                    firstPlaceable.height + verticalSpacing.roundToPx(),
                )
            } else {
                // This is half the height difference, rounded down. Only the shorter child is
                // shifted by it, so the two centres line up.
                val defaultVerticalOffset = abs(firstPlaceable.height - secondPlaceable.height) / 2
                firstPlaceable.place(
                    0,
                    if (firstPlaceable.height > secondPlaceable.height) 0 else defaultVerticalOffset,
                )
                secondPlaceable.place(
                    constraints.maxWidth - secondPlaceable.width,
                    if (firstPlaceable.height >= secondPlaceable.height) defaultVerticalOffset else 0,
                )
            }
        }
    }
}
