/*
 * Places an element directly above the button overlay at a fixed 16 dp height and full width. Only
 * its bottom edge is anchored.
 */
package com.norvilio.mycard.telneno

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TelneNoErrorConstraints(
    private val buttonOverlay: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(buttonOverlay.top)
        height = Dimension.value(16.dp)
        width = Dimension.matchParent
    }
}
