/*
 * Places the invite selection controls in one lazy-list item. It passes the whole screen state and
 * the event callback straight through to InviteSelection, then adds medium spacing.
 */
package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Holds no state of its own, so each render reflects only the state given at construction.
 */
internal class InviteSelectionItem(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {
    
    @Composable
    operator fun LazyItemScope.invoke() {
        InviteSelection(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            onTriggerEvent = onTriggerEvent,
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
