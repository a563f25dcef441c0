/*
 * Pins a composable's start to its parent's start and lets its width wrap its content.
 */
package app.registration

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object WrapContentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(view: ConstrainScope) {
        view.start.linkTo(view.parent.start)
        view.width = Dimension.wrapContent
    }
}
