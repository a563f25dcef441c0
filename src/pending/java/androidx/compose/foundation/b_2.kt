/*
 * Builds a clickable modifier whose indication shows press feedback. One remembered interaction
 * source feeds both the indication and the click element, so the indication reacts to presses on
 * this element.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class b_2(
    val indication: Indication?,
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same source survives recomposition and the indication keeps its press
        // state. The click element gets no indication factory because the indication is applied
        // separately above.
        val effectiveInteractionSource = remember { MutableInteractionSource() }

        // The chain starts from a fresh Modifier; the incoming one is not extended.
        return Modifier
            .indication(effectiveInteractionSource, indication)
            .then(ClickableElement(
                interactionSource = effectiveInteractionSource,
                indicationNodeFactory = null,
                enabled = enabled,
                onClickLabel = onClickLabel,
                role = role,
                onClick = onClick
            ))
    }
}
