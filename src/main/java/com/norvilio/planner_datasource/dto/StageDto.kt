/*
 * Serializable stage record with an id and type string, plus nullable excursion, personal location
 * and next-stage distance data.
 */
package com.norvilio.planner_datasource.dto

import com.norvilio.excursions.network.dto.ExcursionDto
import kotlinx.serialization.Serializable

@Serializable
data class StageDto(
    val activity:ExcursionDto?,
    val personalLocation:PersonalLocationDto?,
    val id:Int,
    val type:String,
    val distancesToNextStage: DistanceToNextStageInfoDto?,
)
