/*
 * Immutable state for sharing a card: the card, the email being typed with its error, the linked
 * accounts and the pending invites. Deleting a link and revoking an invite each have a nullable
 * target under confirmation, with its own progress state and error.
 */
package app.card.ui

import app.card.model.LinkedAccount
import app.card.model.PendingCardInvite
import app.content.ProgressBarState
import app.content.TextConfig

data class ShareCardScreenState(
    val progressBarState: ProgressBarState,
    val cardId: Long,
    val cardNumber: Long,
    val nextEmail: String,
    val nextEmailError: TextConfig?,
    val invitePossible: Boolean,
    val linkedAccounts: List<LinkedAccount>,
    val pendingInvites: List<PendingCardInvite>,
    val deleteLinkConfirm: LinkedAccount?,
    val deleteLinkConfirmProgressBarState: ProgressBarState,
    val deleteLinkConfirmError: TextConfig?,
    val revokeInviteConfirm: PendingCardInvite?,
    val revokeInviteConfirmProgressBarState: ProgressBarState,
    val revokeInviteConfirmError: TextConfig?,
)
