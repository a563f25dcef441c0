/*
 * Whether an invite is possible, along with the linked accounts and pending invites.
 */
package com.norvilio.card.datasource.domain

data class CardInviteStatus(
    val invitePossible: Boolean,
    val linkedAccounts: List<LinkedAccount>,
    val pendingInvites: List<PendingCardInvite>,
)
