/*
 * Supplies a constraint block that positions one element relative to a single reference, and
 * variant chooses which links invoke applies to the given scope. Many variants repeat one of a few
 * blocks. Variants 0, 8, 10, 15, 16 and 18 tie bottom to scope.ref.bottom and top to reference.top
 * with a 24 dp margin, then call g_2.A with "spread". Variants 1, 9, 11 and 17 link bottom to
 * reference.top and call g_2.A with "wrap". Variants 12 and 14 and every unmatched value link
 * bottom to reference.top, then call applyBarrier with 16 dp and applyMode with "parent". Variants
 * 4 and 6 are also identical.
 */
package app.layout.chain

import app.layout.constraint.ConstraintDsl.ConstrainScope
import app.layout.constraint.ConstraintDsl.ConstrainedRef
import app.layout.constraint.ConstraintDsl.ConstraintArgs
import unit.Dp

/**
 * Constraint blocks placed relative to a single [reference]; [variant] selects the block.
 */
class ChainLayoutConstraints(
    val reference: ConstrainedRef,
    val variant: Int,
) : (ConstrainScope) -> Unit {
    /**
     * variant is read on each call; values outside 0 to 18 use the else block.
     */
    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                scope.bottom.linkTo(scope.ref.bottom)
                // With bottom on scope.ref.bottom and top on reference.top plus a 24 dp margin,
                // the element is constrained between those two edges.
                scope.top.linkTo(reference.top, margin = Dp(24f))
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            1 -> {
                // Only bottom is linked, to reference.top, so the element is held above the
                // reference; "wrap" takes the place of the "spread" passed in variant 0.
                scope.bottom.linkTo(reference.top)
                kotlin.text.g_2.A(null, "wrap", scope, null, "parent")
            }
            2 -> {
                // Variant 2 spans from scope.ref.start to reference.start and matches the
                // reference's top and bottom, the start-side counterpart of variant 3.
                scope.start.linkTo(scope.ref.start)
                scope.top.linkTo(reference.top)
                scope.bottom.linkTo(reference.bottom)
                scope.end.linkTo(reference.start)
                scope.applyMode(ConstraintArgs(null, "spread"))
            }
            3 -> {
                // Variant 3 mirrors variant 2 on the end side, spanning from reference.end to
                // scope.ref.end.
                scope.start.linkTo(reference.end)
                scope.top.linkTo(reference.top)
                scope.bottom.linkTo(reference.bottom)
                scope.end.linkTo(scope.ref.end)
                scope.applyMode(ConstraintArgs(null, "spread"))
            }
            4 -> {
                // Start and end both follow the reference, aligning the element horizontally with
                // it, and the 4 dp margin keeps its bottom that far from reference.top.
                scope.start.linkTo(reference.start)
                scope.end.linkTo(reference.end)
                scope.bottom.linkTo(reference.top, margin = Dp(4f))
            }
            5 -> {
                // Variants 5 and 7 set only horizontal links, one on each side of the reference,
                // with no vertical constraint.
                scope.start.linkTo(scope.ref.start)
                scope.end.linkTo(reference.start)
            }
            6 -> {
                scope.start.linkTo(reference.start)
                scope.end.linkTo(reference.end)
                scope.bottom.linkTo(reference.top, margin = Dp(4f))
            }
            7 -> {
                scope.start.linkTo(reference.end)
                scope.end.linkTo(scope.ref.end)
            }
            8 -> {
                scope.bottom.linkTo(scope.ref.bottom)
                scope.top.linkTo(reference.top, margin = Dp(24f))
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            9 -> {
                scope.bottom.linkTo(reference.top)
                kotlin.text.g_2.A(null, "wrap", scope, null, "parent")
            }
            10 -> {
                scope.bottom.linkTo(scope.ref.bottom)
                scope.top.linkTo(reference.top, margin = Dp(24f))
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            11 -> {
                scope.bottom.linkTo(reference.top)
                kotlin.text.g_2.A(null, "wrap", scope, null, "parent")
            }
            12 -> {
                scope.bottom.linkTo(reference.top)
                // Variant 12 passes 16 dp as the first ConstraintArgs field to applyBarrier and
                // then "parent" as the second field to applyMode; variant 14 and the else block
                // keep the same order.
                scope.applyBarrier(ConstraintArgs(Dp(16f), null))
                scope.applyMode(ConstraintArgs(null, "parent"))
            }
            13 -> {
                // Variant 13 is the only block that combines bottom on scope.ref.bottom with a
                // horizontal span from scope.ref.start to reference.start and no top link.
                scope.bottom.linkTo(scope.ref.bottom)
                scope.start.linkTo(scope.ref.start)
                scope.end.linkTo(reference.start)
                scope.applyMode(ConstraintArgs(null, "spread"))
            }
            14 -> {
                scope.bottom.linkTo(reference.top)
                scope.applyBarrier(ConstraintArgs(Dp(16f), null))
                scope.applyMode(ConstraintArgs(null, "parent"))
            }
            15 -> {
                scope.bottom.linkTo(scope.ref.bottom)
                scope.top.linkTo(reference.top, margin = Dp(24f))
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            16 -> {
                scope.bottom.linkTo(scope.ref.bottom)
                scope.top.linkTo(reference.top, margin = Dp(24f))
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            17 -> {
                scope.bottom.linkTo(reference.top)
                kotlin.text.g_2.A(null, "wrap", scope, null, "parent")
            }
            18 -> {
                scope.bottom.linkTo(scope.ref.bottom)
                scope.top.linkTo(reference.top, margin = Dp(24f))
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            else -> {
                // Unmatched variants, including negative ones, fall through to the same block as
                // variant 12.
                scope.bottom.linkTo(reference.top)
                scope.applyBarrier(ConstraintArgs(Dp(16f), null))
                scope.applyMode(ConstraintArgs(null, "parent"))
            }
        }
    }
}
