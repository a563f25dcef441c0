/*
 * Sets the checkout form's constraints. Its top is pinned to the parent's top, and it spans the
 * full width.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ShopCheckoutContentConstraints(
    private val content: ConstrainedLayoutReference,
    private val contentEndIndicator: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.linkTo(content.bottom, contentEndIndicator.top, bias = 0f)
        constrainScope.top.linkTo(constrainScope.parent.top)
        // With fillToConstraints the height comes from the vertical anchors, so the form's visible
        // area ends where the marker below it begins.
        constrainScope.height = Dimension.fillToConstraints
        constrainScope.width = Dimension.matchParent
    }
}
