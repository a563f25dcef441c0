package com.norvilio.ui_core.components.textfield

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Animation spec for the prefix and suffix opacity: a 150 ms tween for every phase change
 */
internal object PrefixSuffixOpacity {
    @Composable
    operator fun invoke(transition: Transition.Segment<InputPhase>): FiniteAnimationSpec<Float> {
        // Matches the 150 ms of the label specs, so the prefix and suffix fade in step with the
        // label.
        return tween(150)
    }
}
