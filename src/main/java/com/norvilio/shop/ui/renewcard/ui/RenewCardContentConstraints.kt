/*
 * Supplies a constraint block that lays a composable out at full width above the content end
 * indicator. Its height is stretched to span whatever vertical space its top and bottom links
 * leave.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class RenewCardContentConstraints(
    private val content: ConstrainedLayoutReference,
    private val contentEndIndicator: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // A bias of 0 pushes any leftover space below the element, so it stays against its top
            // anchor.
            linkTo(top = content.bottom, bottom = contentEndIndicator.top, bias = 0f)
            top.linkTo(parent.top)
            // fillToConstraints sizes the height to the gap between the linked top and the
            // indicator's top edge.
            height = Dimension.fillToConstraints
            width = Dimension.matchParent
        }
    }
}
