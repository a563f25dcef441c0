/*
 * Function object that, each time it is invoked, sends InitRevokeInvite for the pending invite
 * captured at construction.
 */
package com.norvilio.mycard.sharecard.registered

import com.norvilio.card.datasource.domain.PendingCardInvite

internal class RevokeInviteAction(
    private val onTriggerEvent: (ShareCardScreenEvents) -> Unit,
    private val invite: PendingCardInvite
) : () -> Unit {
    override fun invoke() {
        onTriggerEvent(
            ShareCardScreenEvents.InitRevokeInvite(invite = invite)
        )
    }
}
