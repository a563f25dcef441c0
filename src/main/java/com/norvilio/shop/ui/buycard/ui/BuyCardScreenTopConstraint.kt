/*
 * Pins a constrained composable to the parent's top edge at full parent width, with height sized
 * to its content.
 */
package com.norvilio.shop.ui.buycard.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BuyCardScreenTopConstraint {

    operator fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            height = Dimension.wrapContent
            width = Dimension.matchParent
        }
    }
}
