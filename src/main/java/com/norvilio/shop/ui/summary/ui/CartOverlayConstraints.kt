/*
 * Constrains a composable to the parent's full width, stretching from 24 dp below cartOverlay's
 * top down to the parent's bottom.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CartOverlayConstraints(
    private val cartOverlay: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.top.linkTo(cartOverlay.top, margin = 24.dp)
        // With fillToConstraints, the height follows those two anchors rather than the content's
        // own size.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.matchParent
    }
}
