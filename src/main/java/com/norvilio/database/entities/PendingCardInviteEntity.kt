package com.norvilio.database.entities

/**
 * entryId is a Long here, while AlnoRioEntity.entryId is an Int.
 */
data class PendingCardInviteEntity(
    val entryId: Long,
    val email: String
)
