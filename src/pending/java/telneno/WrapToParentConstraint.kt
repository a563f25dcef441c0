/*
 * Constrains a composable's end to its parent's end, fills the parent's width and sizes its height
 * to its content.
 */
package telneno

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object WrapToParentConstraint : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)

        scope.height = Dimension.wrapContent
        scope.width = Dimension.matchParent
    }
}
