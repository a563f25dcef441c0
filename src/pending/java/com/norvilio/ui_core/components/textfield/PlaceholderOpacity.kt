/*
 * Chooses the animation spec for the placeholder's opacity from the start and end phases of the
 * current input-phase transition.
 */
package com.norvilio.ui_core.components.textfield

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Linear tweens when animating from Focused to UnfocusedEmpty, UnfocusedEmpty to Focused,
 * or UnfocusedNotEmpty to UnfocusedEmpty; a default [spring] for every other transition
 */
internal object PlaceholderOpacity {
    @Composable
    operator fun invoke(transition: Transition.Segment<InputPhase>): FiniteAnimationSpec<Float> {
        // isTransitioningTo takes the initial phase first, then the target, so this branch matches
        // only leaving Focused for UnfocusedEmpty.
        return if (transition.isTransitioningTo(
                InputPhase.Focused,
                InputPhase.UnfocusedEmpty,
            )
        ) {
            // Runs for 67 ms with no delay, finishing at 67 ms.
            tween(
                67,
                0,
                LinearEasing,
            )
        } else {
            if (transition.isTransitioningTo(
                    InputPhase.UnfocusedEmpty,
                    InputPhase.Focused,
                ) || transition.isTransitioningTo(
                    InputPhase.UnfocusedNotEmpty,
                    InputPhase.UnfocusedEmpty,
                )
            ) {
                // Waits 67 ms, then runs for 83 ms and ends at 150 ms, so it starts just as the 67
                // ms tween would end.
                tween(
                    83,
                    67,
                    LinearEasing,
                )
            } else {
                spring()
            }
        }
    }
}
