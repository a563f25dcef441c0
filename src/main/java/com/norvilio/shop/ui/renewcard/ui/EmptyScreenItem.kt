/*
 * Renders the empty-screen item of a lazy list at full width and turns a tap on it into a request
 * to renew another card.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class EmptyScreenItem(
    private val onTriggerEvent: (RenewCardScreenEvents) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifierOnEmptyScreen = Modifier.fillMaxWidth()
        // Keyed on onTriggerEvent, so the same click lambda is kept across recompositions until
        // the callback itself changes.
        val onNoInternetClick = remember(onTriggerEvent) {
            {
                onTriggerEvent(RenewCardScreenEvents.RenewOtherCardEvents.RenewOtherCard)
            }
        }
        EmptyScreen(modifier = modifierOnEmptyScreen, onClick = onNoInternetClick)
    }
}
