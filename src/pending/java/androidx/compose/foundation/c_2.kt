/*
 * Builds a modifier that handles click, long-click and optional double-click, with an indication
 * driven by the same interaction source. The indication is attached first. The combined-click
 * element shares its remembered source, and the element gets no indication factory of its own.
 */
package androidx.compose.foundation

import V.h2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class c_2(
    val indication: h2_2,
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val onClick: () -> Unit,
    val onLongClickLabel: String?,
    val onLongClick: () -> Unit,
    val onDoubleClick: (() -> Unit)?
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Kept across recomposition, so press state and the indication stay linked to one source
        // rather than a new one on every call.
        val effectiveInteractionSource = remember { MutableInteractionSource() }

        // The chain starts from a fresh Modifier; the incoming one is not extended.
        return Modifier
            .indication(effectiveInteractionSource, indication)
            .then(
                CombinedClickableElement(
                    interactionSource = effectiveInteractionSource,
                    indicationNodeFactory = null,
                    enabled = enabled,
                    onClickLabel = onClickLabel,
                    role = role,
                    onClick = onClick,
                    onLongClickLabel = onLongClickLabel,
                    onLongClick = onLongClick,
                    onDoubleClick = onDoubleClick
                )
            )
    }
}
