package com.norvilio.ui_core.components.textfield

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Animation spec for the label content color: a 150 ms tween for every phase change
 */
internal object LabelContentColor {
    @Composable
    operator fun invoke(transition: Transition.Segment<InputPhase>): FiniteAnimationSpec<Color> {
        // Keep this equal to LabelProgress and LabelTextStyleColor so the colour change ends
        // together with the label progress.
        return tween(150)
    }
}
