package com.norvilio.ui_core.components.textfield

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Animation spec for the label progress: a 150 ms tween for every phase change
 */
internal object LabelProgress {
    @Composable
    operator fun invoke(transition: Transition.Segment<InputPhase>): FiniteAnimationSpec<Float> {
        // Every phase change, in either direction, takes the same 150 ms regardless of the
        // segment.
        return tween(150)
    }
}
