package com.norvilio.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * created and modified are plain strings, and no format is checked; date is optional.
 */
@Entity(tableName = "journey")
data class JourneyEntity(
    @PrimaryKey val journeyId: Int,
    val name: String,
    val created: String,
    val modified: String,
    val date: Long?,
    val transportationType: String,
)
