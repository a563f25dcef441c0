/*
 * Supplies a ConstraintLayout constraint block that places a composable directly above the given
 * cart overlay, at full width and its own content height.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class RenewCardCartOverlayLink(private val cartOverlay: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Only the bottom edge is anchored, so the element's top moves up or down as its
            // content height changes.
            bottom.linkTo(cartOverlay.top)
            height = Dimension.wrapContent
            width = Dimension.matchParent
        }
    }
}
