package com.norvilio.card.datasource.domain

/**
 * AlnoRio copies both fields one for one to and from PendingCardInviteNavArg.
 */
data class PendingCardInvite(val id: Long, val email: String)
