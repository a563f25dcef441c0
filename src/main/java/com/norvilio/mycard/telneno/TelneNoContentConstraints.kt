/*
 * Constrains the content area from the parent's top down to the top of the button overlay, at full
 * width. Its height stretches to fill the space between those anchors.
 */
package com.norvilio.mycard.telneno

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TelneNoContentConstraints(
    private val content: ConstrainedLayoutReference,
    private val buttonOverlay: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        linkTo(top = content.bottom, bottom = buttonOverlay.top, bias = 0f)
        top.linkTo(parent.top)
        height = Dimension.fillToConstraints
        width = Dimension.matchParent
    }
}
