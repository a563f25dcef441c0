/*
 * Serializable invite status saying whether an invite is possible, with lists of linked accounts
 * and pending invites.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CardInviteStatusDto(
    val invitePossible: Boolean,
    val linkedAccounts: List<LinkedAccountDto>,
    val pendingInvites: List<PendingInviteDto>
)
