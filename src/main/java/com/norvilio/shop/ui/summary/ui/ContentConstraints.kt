/*
 * Constrains a composable to the parent's full width, with a height that fills the vertical space
 * between its top and bottom anchors.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ContentConstraints(
    private val content: ConstrainedLayoutReference,
    private val contentEndIndicator: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Bias 0 pulls the composable toward its top anchor whenever it does not fill the span,
        // and its bottom stays tied to contentEndIndicator's top.
        constrainAs.linkTo(
            top = content.bottom,
            bottom = contentEndIndicator.top,
            bias = 0f
        )
        // The top anchor is linked again, this time to the parent's top.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.matchParent
    }
}
