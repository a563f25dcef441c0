/*
 * Measures a popup layout in one of two ways, chosen by a mode number fixed at construction. Modes
 * 0 through 10 hand sizing to a PositionCalculator with a PopupState and collect alignment lines
 * into a map. They then pass the calculator, the children and that map to a PopupPlacementLambda
 * for placement. Every other mode measures a child tagged "badge" and one tagged "anchor", sizes
 * the layout to the anchor and leaves placement to a BadgePlacementBlock. In the calculator modes
 * two boolean states are read, one before measuring and one after.
 */
package app.layout.chain

import androidx.compose.ui.layout.layoutId
import app.bottomsheet.BadgePlacementBlock
import app.layout.core.AlignmentLine
import app.layout.core.AlignmentLines
import app.layout.core.Measurable
import app.layout.core.MeasurePolicy
import app.layout.core.MeasureResult
import app.layout.core.MeasureScope
import app.layout.geometry.Constraints
import app.popup.PopupState
import app.popup.PositionCalculator
import app.state.MutableState
import app.state.State

/**
 * layout and stateHolder are typed Any so one class can carry either a PositionCalculator and a
 * PopupState or two State objects. measure casts them back according to mode.
 */
class PopupMeasurePolicy : MeasurePolicy {
    /**
     * Values 0..10 select the calculator path. Any other value, including the 11 set by the first
     * constructor and any negative number, selects the badge/anchor path.
     */
    val mode: Int
    val beforeState: State<Boolean>
    val layout: Any
    val stateHolder: Any
    val afterState: State<Boolean>

    /**
     * Builds the badge/anchor variant with mode fixed at 11. afterState comes second here but last
     * in the other constructor, so callers must follow the parameter order of the overload they
     * call.
     */
    constructor(
        beforeState: State<Boolean>,
        afterState: State<Boolean>,
        layout: State<*>,
        stateHolder: State<*>,
    ) {
        mode = 11
        this.beforeState = beforeState
        this.afterState = afterState
        this.layout = layout
        this.stateHolder = stateHolder
    }

    /**
     * Builds the calculator variant. For modes 0..10, measure needs layout to be a
     * PositionCalculator and stateHolder a PopupState, and this signature ensures that.
     */
    constructor(
        beforeState: MutableState<Boolean>,
        layout: PositionCalculator,
        stateHolder: PopupState,
        afterState: MutableState<Boolean>,
        mode: Int,
    ) {
        this.mode = mode
        this.beforeState = beforeState
        this.layout = layout
        this.stateHolder = stateHolder
        this.afterState = afterState
    }

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        // Modes 0..10 measure through the position calculator, which returns the size packed
        // as width in the high 32 bits and height in the low 32 bits; any other mode lays out
        // a "badge" child over an "anchor" child.
        return when (mode) {
            0 -> {
                // A fresh, empty map is made on each measure pass and handed to the calculator as
                // a mutable map. The placement lambda receives this same instance, so any lines
                // the calculator records reach place.
                val placements = LinkedHashMap<AlignmentLine, Int>()
                // The value is read and discarded before the calculator runs; afterState is read
                // the same way after it.
                beforeState.value
                // These casts succeed only with objects of the second constructor's types; any
                // other type throws ClassCastException here.
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                // The Long is unpacked here: for size 0x0000006400000032, shr 32 gives width 100
                // and the low mask gives height 50. The placement lambda receives the mode number
                // as its index.
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 0),
                )
            }
            1 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 1),
                )
            }
            2 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 2),
                )
            }
            3 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 3),
                )
            }
            4 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 4),
                )
            }
            5 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 5),
                )
            }
            6 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 6),
                )
            }
            7 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 7),
                )
            }
            8 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 8),
                )
            }
            9 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 9),
                )
            }
            10 -> {
                val placements = LinkedHashMap<AlignmentLine, Int>()
                beforeState.value
                val size = (layout as PositionCalculator).measure(constraints, measureScope.layoutDirection, stateHolder as PopupState, measurables, placements)
                afterState.value
                measureScope.layout(
                    (size shr 32).toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    PopupPlacementLambda((layout as PositionCalculator), measurables, placements, 10),
                )
            }
            else -> {
                // first throws NoSuchElementException if no child carries the "badge" layout id.
                // If several carry it, the first in list order wins.
                val measurable = measurables.first { it.layoutId == "badge" }
                // The badge is measured before the anchor, under constraints derived through
                // Constraints.copy rather than the raw incoming ones.
                val badgePlaceable = measurable.measure(Constraints.copy(constraints, 0, 0, 0, 0, 11))
                // The anchor gets the incoming constraints unchanged, and its width and height
                // become the size of the whole layout, so the badge never enlarges it.
                val placeable = measurables.first { it.layoutId == "anchor" }
                    .measure(constraints)
                    .let {
                        // Both baselines are taken from the anchor and reported as this layout's
                        // own, so a parent that aligns on baselines lines up with the anchor, not
                        // the badge.
                        val firstLine = AlignmentLines.firstBaseline
                        val firstPosition = it.get(firstLine)
                        val lastLine = AlignmentLines.lastBaseline
                        val lastPosition = it.get(lastLine)
                        // BadgePlacementBlock receives both placeables, the scope and all four
                        // stored objects cast to State. Those casts match what the first
                        // constructor stores.
                        measureScope.layoutWithLines(
                            it.width,
                            it.height,
                            mapOf(
                                firstLine to firstPosition,
                                lastLine to lastPosition,
                            ),
                            BadgePlacementBlock(
                                badgePlaceable,
                                measureScope,
                                it,
                                beforeState as State<Boolean>,
                                afterState as State<Boolean>,
                                layout as State<*>,
                                stateHolder as State<*>,
                            ),
                        )
                    }
                // Holds the MeasureResult that layoutWithLines returned through let, not a
                // Placeable, and is the value of this branch.
                placeable
            }
        }
    }
}
