/*
 * Produces a LazyListScope builder that adds one row per linked account. Each row is a full-width
 * LinkedAccountView whose delete control sends InitRemoveLinkedAccount through onTriggerEvent,
 * followed by a small spacer.
 */
package com.norvilio.mycard.sharecard.registered

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.norvilio.card.datasource.domain.LinkedAccount
import com.norvilio.ui_core.theme.AlnoRioTheme

internal fun LinkedAccountItem(
    items: List<LinkedAccount>,
    onTriggerEvent: (ShareCardScreenEvents) -> Unit
): (LazyListScope.() -> Unit) = {
    items(items = items) { linkedAccount ->
        LinkedAccountView(
            modifier = Modifier.fillMaxWidth(),
            account = linkedAccount,
            onDeleteClick = remember(onTriggerEvent, linkedAccount) {
                // Remembered with the callback and the account as keys, so recomposition reuses
                // the same action object until either changes.
                RemoveLinkedAccountAction(
                    onTriggerEvent = onTriggerEvent,
                    account = linkedAccount
                )
            },
        )
        // The spacer follows every row, the last one included; an empty list adds neither rows nor
        // spacing.
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
    }
}
