package com.norvilio.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * entryId is a Long here, while AlnoRioEntity.entryId is an Int.
 */
@Entity(tableName = "pendinginvite")
data class PendingCardInviteEntity(
    @PrimaryKey val entryId: Long,
    val email: String
)
