/*
 * Supplies a constraint block that makes a composable cover its parent at full width and height,
 * anchored to the parent's top.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * As an object, this one constraint block instance is shared by every caller.
 */
private object RenewCardFillParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            height = Dimension.matchParent
            width = Dimension.matchParent
        }
    }
}
