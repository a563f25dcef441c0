package com.norvilio.database.entities

/**
 * Either mode may be null, so readers must handle a missing figure.
 */
data class DistanceToNextStageInfoEntity(
  val car: DistanceAndDurationEntity?,
  val bicycle: DistanceAndDurationEntity?
)
