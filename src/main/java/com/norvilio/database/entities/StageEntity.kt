/*
 * Stage row keyed by stageId that embeds an optional excursion without a prefix.
 */
package com.norvilio.database.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The excursion's columns land unprefixed in this table, so its field names must not clash with
 * stageId or stageType.
 */
@Entity(tableName = "stage")
data class StageEntity(
    @PrimaryKey val stageId: Int,
    val stageType: String,
    @Embedded val excursion: ExcursionEntity?,
    @Embedded(prefix = "personalLocation") val personalLocation: PersonalLocationEntity?,
    @Embedded(prefix = "nextStageDistanceInfo") val nextStageDistanceInfo: DistanceToNextStageInfoEntity?,
)
