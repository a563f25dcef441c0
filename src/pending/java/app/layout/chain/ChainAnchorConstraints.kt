/*
 * Supplies a constraint block that positions one element against two references, startRef and
 * endRef. An instance can be passed wherever a (ConstrainScope) -> Unit is expected, and invoke
 * applies the links that variant selects to the scope it is given. Only variants 1 and 2 have
 * their own blocks. Variant 0, variants 3 through 9 and every unmatched value run the same block:
 * a vertical link from startRef.bottom to endRef.top, top pinned to scope.ref.top, then a call to
 * g_2.A with "spread" and "parent".
 */
package app.layout.chain

import app.layout.constraint.ConstraintDsl.ConstrainScope
import app.layout.constraint.ConstraintDsl.ConstrainedRef
import app.layout.constraint.ConstraintDsl.ConstraintArgs

/**
 * Constraint blocks placed between two references; [variant] selects the block.
 */
class ChainAnchorConstraints(
    val startRef: ConstrainedRef,
    val endRef: ConstrainedRef,
    val variant: Int,
) : (ConstrainScope) -> Unit {
    /**
     * Each call writes links only into the passed scope; startRef, endRef and variant are vals and
     * are only read here.
     */
    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                scope.linkVertical(startRef.bottom, endRef.top)
                scope.top.linkTo(scope.ref.top)
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            1 -> {
                // Variant 1 places the element horizontally between startRef.end and endRef.start
                // and matches startRef's top and bottom, so it stays level with startRef.
                scope.start.linkTo(startRef.end)
                scope.top.linkTo(startRef.top)
                scope.bottom.linkTo(startRef.bottom)
                scope.end.linkTo(endRef.start)
                // applyMode receives a ConstraintArgs whose first field is null and whose second
                // is "spread".
                scope.applyMode(ConstraintArgs(null, "spread"))
            }
            2 -> {
                // Variant 2 sets only horizontal links, between startRef.end and endRef.start, and
                // sets no vertical link.
                scope.start.linkTo(startRef.end)
                scope.end.linkTo(endRef.start)
            }
            3 -> {
                scope.linkVertical(startRef.bottom, endRef.top)
                scope.top.linkTo(scope.ref.top)
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            4 -> {
                scope.linkVertical(startRef.bottom, endRef.top)
                scope.top.linkTo(scope.ref.top)
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            5 -> {
                scope.linkVertical(startRef.bottom, endRef.top)
                scope.top.linkTo(scope.ref.top)
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            6 -> {
                scope.linkVertical(startRef.bottom, endRef.top)
                scope.top.linkTo(scope.ref.top)
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            7 -> {
                scope.linkVertical(startRef.bottom, endRef.top)
                scope.top.linkTo(scope.ref.top)
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            8 -> {
                scope.linkVertical(startRef.bottom, endRef.top)
                scope.top.linkTo(scope.ref.top)
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            9 -> {
                scope.linkVertical(startRef.bottom, endRef.top)
                scope.top.linkTo(scope.ref.top)
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
            else -> {
                // Any variant below 0 or above 9 lands here and gets the same block as variant 0.
                scope.linkVertical(startRef.bottom, endRef.top)
                scope.top.linkTo(scope.ref.top)
                kotlin.text.g_2.A(null, "spread", scope, null, "parent")
            }
        }
    }
}
