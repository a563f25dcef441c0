/*
 * Supplies a ConstraintLayout constraint block that stretches a child across the parent's full
 * width and places it between the bottom of `content` and the top of the button overlay.
 */
package com.norvilio.mycard.registercard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ContentConstraints(
    private val content: ConstrainedLayoutReference,
    private val buttonOverlay: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        // A bias of 0 keeps the child against its top anchor when there is spare space. The next
        // line then links the top to the parent's top.
        constrainAs.linkTo(top = content.bottom,
            bottom = buttonOverlay.top,
            bias = 0.0f)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.matchParent
    }
}
