/*
 * Places the snackbar directly above the cart overlay by linking its bottom to the overlay's top.
 * It spans the full width, and its height wraps the message.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ShopCheckoutSnackbarConstraints(private val cartOverlay: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(cartOverlay.top)
        constrainScope.height = Dimension.wrapContent
        constrainScope.width = Dimension.matchParent
    }
}
