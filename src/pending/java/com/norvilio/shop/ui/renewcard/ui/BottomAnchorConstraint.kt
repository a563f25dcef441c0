package com.norvilio.shop.ui.renewcard.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Pins the element to the bottom of its parent, full width and wrapped height. */
internal object BottomAnchorConstraint : ConstrainScope.() -> Unit {
    /**
     * Only the bottom edge is linked, so the top floats and the height follows the content.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(anchor = parent.bottom)
            height = Dimension.wrapContent
            width = Dimension.matchParent
        }
    }
}
