package com.norvilio.mycard.sharecard.registered

import com.norvilio.card.datasource.domain.LinkedAccount
import com.norvilio.card.datasource.domain.PendingCardInvite
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig

/**
 * Immutable UI model for the share card screen.
 *
 * @property progressBarState   Progress state of the screen.
 * @property cardId             Id of the shared card.
 * @property cardNumber         Number of the shared card.
 * @property nextEmail          Current value of the email input field.
 * @property nextEmailError     Error for [nextEmail]. Null when there is none.
 * @property invitePossible     Whether an invite can be sent.
 * @property linkedAccounts     Accounts currently linked to the card.
 * @property pendingInvites     Pending invites for the card.
 * @property deleteLinkConfirm  When non-null, the linked account awaiting confirmation of removal.
 * @property revokeInviteConfirm When non-null, the pending invite awaiting confirmation of revocation.
 */
data class ShareCardScreenState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cardId: Long = 0,
    val cardNumber: Long = 0,
    val nextEmail: String = "",
    val nextEmailError: TextConfig? = null,
    val invitePossible: Boolean = true,
    val linkedAccounts: List<LinkedAccount> = emptyList(),
    val pendingInvites: List<PendingCardInvite> = emptyList(),
    val deleteLinkConfirm: LinkedAccount? = null,
    val deleteLinkConfirmProgressBarState: ProgressBarState = ProgressBarState.Idle,
    val deleteLinkConfirmError: TextConfig? = null,
    val revokeInviteConfirm: PendingCardInvite? = null,
    val revokeInviteConfirmProgressBarState: ProgressBarState = ProgressBarState.Idle,
    val revokeInviteConfirmError: TextConfig? = null,
)
