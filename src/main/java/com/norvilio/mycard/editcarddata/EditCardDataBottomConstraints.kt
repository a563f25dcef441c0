/*
 * Constrains a composable to the parent's bottom edge at full parent width, with its height set by
 * its own content.
 */
package com.norvilio.mycard.editcarddata

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

private object EditCardDataBottomConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {

        constrainAs.apply {
            bottom.linkTo(parent.bottom)
            height = Dimension.wrapContent
            width = Dimension.matchParent
        }
    }
}
