/*
 * Pins a constrained composable to the parent's bottom edge at full parent width, with height
 * sized to its content.
 */
package com.norvilio.shop.ui.buycard.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BuyCardScreenBottomConstraint {

    operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
            height = Dimension.wrapContent
            width = Dimension.matchParent
        }
    }
}
