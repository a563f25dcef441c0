/*
 * Stateless constraint block that pins a full-width child to the parent's bottom and sizes it to
 * its own content height.
 */
package com.norvilio.mycard.registercard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ParentBottomConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.height = Dimension.wrapContent
        constrainAs.width = Dimension.matchParent
    }
}
