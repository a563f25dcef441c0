/*
 * Constraint block that places a fixed 16 dp, full-width strip directly above the button overlay,
 * with its bottom edge touching the overlay's top.
 */
package com.norvilio.mycard.registercard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class OverlayGapConstraints(
    private val buttonOverlay: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(buttonOverlay.top)
        // Only the bottom is linked, so this fixed height decides where the strip's top edge
        // lands.
        constrainAs.height = Dimension.value(16.dp)
        constrainAs.width = Dimension.matchParent
    }
}
