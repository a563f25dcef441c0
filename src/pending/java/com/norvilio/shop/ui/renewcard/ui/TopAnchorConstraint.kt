package com.norvilio.shop.ui.renewcard.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Pins the element to the top of its parent, full width and wrapped height. */
internal object TopAnchorConstraint : ConstrainScope.() -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Only the top edge is linked, so the bottom floats and the height follows the
            // content.
            top.linkTo(anchor = parent.top)
            height = Dimension.wrapContent
            width = Dimension.matchParent
        }
    }
}
