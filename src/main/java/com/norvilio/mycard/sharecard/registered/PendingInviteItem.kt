/*
 * Produces a LazyListScope builder that adds one row per pending invite. Each row is a full-width
 * PendingInvitesView whose remove control sends InitRevokeInvite through onTriggerEvent, followed
 * by a small spacer.
 */
package com.norvilio.mycard.sharecard.registered

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.norvilio.card.datasource.domain.PendingCardInvite
import com.norvilio.ui_core.theme.AlnoRioTheme

internal fun PendingInviteItem(
    items: List<PendingCardInvite>,
    onTriggerEvent: (ShareCardScreenEvents) -> Unit
): (LazyListScope.() -> Unit) = {
    items(items = items) { pendingInvite ->
        PendingInvitesView(
            modifier = Modifier.fillMaxWidth(),
            invite = pendingInvite,
            onRemoveClick = remember(onTriggerEvent, pendingInvite) {
                // Keyed on the callback and the invite, so the same click handler survives
                // recomposition while both stay equal.
                RevokeInviteAction(
                    onTriggerEvent = onTriggerEvent,
                    invite = pendingInvite
                )
            }
        )
        // The spacer is added after each invite, including the final one; an empty list adds
        // nothing.
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
    }
}
