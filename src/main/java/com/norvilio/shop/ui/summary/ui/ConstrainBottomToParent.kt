/*
 * Reusable ConstraintLayout block that pins an element's bottom to its parent's bottom, fills the
 * parent's width and sizes its height to its content.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainBottomToParent : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(parent.bottom)
        }
        constrainAs.height = Dimension.wrapContent
        constrainAs.width = Dimension.matchParent
    }
}
