/*
 * Makes the incoming modifier scrollable along one axis, driven by a ScrollState. The chain adds
 * three layers: semantics, then scroll gesture handling, then the layout that offsets content. All
 * three read the same state and reverse flag, so they stay in agreement.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scroll.orientedScrollable

class g_2(
    val state: ScrollState,
    val reverseScrolling: Boolean,
    val flingBehavior: FlingBehavior,
    val isScrollable: Boolean,
    val isVertical: Boolean
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // For example, isVertical = true yields Orientation.Vertical. That value goes only to the
        // gesture layer; the other two layers take the boolean directly.
        val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal

        // The chain extends the incoming modifier, starting with the semantics element.
        return modifier.then(ScrollSemanticsElement(state, reverseScrolling, flingBehavior, isScrollable, isVertical))
            .orientedScrollable(
                state = state,
                orientation = orientation,
                enabled = isScrollable,
                reverseDirection = reverseScrolling,
                flingBehavior = flingBehavior,
                interactionSource = state.internalInteractionSource
            )
            .then(ScrollingLayoutElement(state, reverseScrolling, isVertical))
    }
}
