/*
 * Supplies reusable ConstraintLayout constraint lambdas. Each instance is a function over
 * ConstrainScope whose case index is fixed at construction. The companion exposes three shared
 * presets that callers pass straight to constrainAs.
 */
package app.cart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(private val caseIndex: Int) : (ConstrainScope) -> Unit {
    companion object {
        val fillParent = ConstraintBlock(0)
        val bottomBar = ConstraintBlock(1)
        val topBar = ConstraintBlock(2)
    }

    override fun invoke(constrainAs: ConstrainScope) {
        // Only 0 and 1 have their own branches. topBar's index 2, like any other index, takes the
        // top-anchored, wrap-content else branch.
        when (caseIndex) {
            0 -> {
                constrainAs.top.linkTo(constrainAs.parent.top)
                constrainAs.width = Dimension.matchParent
                constrainAs.height = Dimension.matchParent
            }
            1 -> {
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
                constrainAs.width = Dimension.matchParent
                constrainAs.height = Dimension.wrapContent
            }
            else -> {
                constrainAs.top.linkTo(constrainAs.parent.top)
                constrainAs.width = Dimension.matchParent
                constrainAs.height = Dimension.wrapContent
            }
        }
    }
}
