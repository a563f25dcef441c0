/*
 * Constrains the empty marker below the cart overlay. Its top sits 24dp below the overlay's top,
 * its bottom is pinned to the parent's bottom, and its height stretches across that span.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ShopCheckoutCartOverlayConstraints(private val cartOverlay: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.top.linkTo(cartOverlay.top, 24.dp)
        // fillToConstraints takes the height from the two vertical links rather than from the
        // child's own size.
        constrainScope.height = Dimension.fillToConstraints
        constrainScope.width = Dimension.matchParent
    }
}
