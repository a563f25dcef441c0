/*
 * Pairs nullable car and bicycle distance-and-duration figures for reaching the next stage.
 */
package com.norvilio.planner_datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class DistanceToNextStageInfoDto(
    val car: DistanceAndDurationDto?,
    val bicycle: DistanceAndDurationDto?
)
