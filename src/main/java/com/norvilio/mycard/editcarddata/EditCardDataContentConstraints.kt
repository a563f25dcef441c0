/*
 * Lays out the main content area at full parent width. Its height fills the space between its
 * vertical anchors: the top is tied to the parent's top and the bottom to the button overlay's
 * top. Bias 0 favors the top edge.
 */
package com.norvilio.mycard.editcarddata

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

private class EditCardDataContentConstraints(
    private val content: ConstrainedLayoutReference,
    private val buttonOverlay: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {

        constrainAs.apply {
            linkTo(content.bottom, buttonOverlay.top, bias = 0f)
            top.linkTo(parent.top)
            height = Dimension.fillToConstraints
            width = Dimension.matchParent
        }
    }
}
