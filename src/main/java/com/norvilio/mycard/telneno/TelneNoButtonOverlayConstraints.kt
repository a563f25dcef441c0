/*
 * Constraint block that pins an element to its parent's bottom, at the parent's full width and its
 * own content height.
 */
package com.norvilio.mycard.telneno

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object TelneNoButtonOverlayConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom)
        height = Dimension.wrapContent
        width = Dimension.matchParent
    }
}
