/*
 * Serializable invite status: whether an invite is possible, plus linked accounts and pending
 * invites.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CardInviteStatusDto(
    val invitePossible: Boolean,
    val linkedAccounts: List<LinkedAccountDto>,
    val pendingInvites: List<PendingInviteDto>
)
