/*
 * Events the share-card screen sends to its handler: setting the next email, sharing the card, and
 * paired steps for pending invites and linked accounts, where each Init event carries the same
 * invite or account as the matching confirm event.
 */
package com.norvilio.mycard.sharecard.registered

import com.norvilio.card.datasource.domain.LinkedAccount
import com.norvilio.card.datasource.domain.PendingCardInvite

sealed class ShareCardScreenEvents {
    data class SetNextEmail (val email: String): ShareCardScreenEvents()
    data object ShareCardClicked: ShareCardScreenEvents()
    data class InitRevokeInvite(val invite: PendingCardInvite): ShareCardScreenEvents()
    data class RevokeInvite(val invite: PendingCardInvite): ShareCardScreenEvents()
    data object HideRevokeInviteSheet: ShareCardScreenEvents()
    data class InitRemoveLinkedAccount(val account: LinkedAccount): ShareCardScreenEvents()
    data class RemoveLinkedAccount(val account: LinkedAccount): ShareCardScreenEvents()
    data object HideRemoveLinkedAccountSheet: ShareCardScreenEvents()
}
