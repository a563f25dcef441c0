package com.norvilio.ui_core.components.textfield

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Animation spec for the label text style color: a 150 ms tween for every phase change
 */
internal object LabelTextStyleColor {
    @Composable
    operator fun invoke(transition: Transition.Segment<InputPhase>): FiniteAnimationSpec<Color> {
        // Must match LabelContentColor's 150 ms, or the text style colour and the content colour
        // drift apart mid-transition.
        return tween(150)
    }
}
