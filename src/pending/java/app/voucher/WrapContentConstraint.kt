/*
 * Supplies constraint blocks for constrainAs: each instance links one anchor of the scope to
 * another, with the pair chosen by direction. The companion exposes the two instances.
 */
package app.voucher

import androidx.constraintlayout.compose.ConstrainScope

class WrapContentConstraint(val direction: Int) : Function1<ConstrainScope, Unit> {

    override fun invoke(constraints: ConstrainScope) {
        // Direction 0 (HORIZONTAL) uses g and c.f, any other value uses e and c.d; both branches
        // end with the same g_2.A call.
        if (direction == 0) {
            val parent = constraints.g
            val baseAnchors = constraints.c.f
            parent.linkTo(baseAnchors)
            kotlin.text.g_2.A(null, "wrap", constraints, null, "parent")
        } else {
            val parent = constraints.e
            val baseAnchors = constraints.c.d
            parent.linkTo(baseAnchors)
            kotlin.text.g_2.A(null, "wrap", constraints, null, "parent")
        }
    }

    companion object {
        val HORIZONTAL = WrapContentConstraint(0)
        val VERTICAL = WrapContentConstraint(1)
    }
}
