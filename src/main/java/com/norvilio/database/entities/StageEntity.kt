package com.norvilio.database.entities

/**
 * Only stageId and stageType are required; the other fields may be null.
 */
data class StageEntity(
    val stageId: Int,
    val stageType: String,
    val excursion: String?,
    val personalLocation: String?,
    val distancesToNextStage: String?,
)
