/*
 * Keeps two sample SelectionToggle blocks that fill the width: one has three items with the first
 * active, and the other has two items with the second active.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.core.entities.domain.ToggleTabItem

internal object `ComposableSingletons$SelectionToggleKt` {
    /**
     * activeItem equals the text of the first item, "Karte", and onChanged ignores every change.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        SelectionToggle(
            modifier = Modifier.fillMaxWidth(),
            items = listOf(
                ToggleTabItem("Karte", 1),
                ToggleTabItem("Test", 2),
                ToggleTabItem("Liste", 3)
            ),
            activeItem = "Karte",
            onChanged = { }
        )
    }
    /**
     * Here activeItem matches the last item, "Liste".
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        SelectionToggle(
            modifier = Modifier.fillMaxWidth(),
            items = listOf(
                ToggleTabItem("Karte", 1),
                ToggleTabItem("Liste", 2)
            ),
            activeItem = "Liste",
            onChanged = { }
        )
    }
}
