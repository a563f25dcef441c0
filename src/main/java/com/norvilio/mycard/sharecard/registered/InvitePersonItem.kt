/*
 * Builds a lazy-list item lambda that renders InvitePersonSection at full width and passes the
 * screen state and event callback through unchanged.
 */
package com.norvilio.mycard.sharecard.registered

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun InvitePersonItem(
    state: ShareCardScreenState,
    onTriggerEvent: (ShareCardScreenEvents) -> Unit
): @Composable (LazyItemScope.() -> Unit) = {
    InvitePersonSection(
        modifier = Modifier.fillMaxWidth(),
        state = state,
        onTriggerEvent = onTriggerEvent,
    )
}
