/*
 * Optional car and bicycle figures; Room prefixes embedded columns, e.g. cardistanceInKm.
 */
package com.norvilio.database.entities

import androidx.room.Embedded

data class DistanceToNextStageInfoEntity(
  @Embedded(prefix = "car") val car: DistanceAndDurationEntity?,
  @Embedded(prefix = "bicycle") val bicycle: DistanceAndDurationEntity?
)
