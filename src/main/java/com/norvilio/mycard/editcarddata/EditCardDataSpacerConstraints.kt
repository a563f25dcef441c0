/*
 * Places a fixed 16 dp gap at full parent width with its bottom on the button overlay's top,
 * filling the strip just above the overlay; it sets no top anchor.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

private class EditCardDataSpacerConstraints(
    private val buttonOverlay: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {

        constrainAs.apply {
            bottom.linkTo(buttonOverlay.top)
            height = Dimension.value(16.dp)
            width = Dimension.matchParent
        }
    }
}
