/*
 * Pins the cart overlay to the bottom of the parent, full width, with a height that wraps its
 * content.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ShopCheckoutButtonConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.height = Dimension.wrapContent
        constrainScope.width = Dimension.matchParent
    }
}
