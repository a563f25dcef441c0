/*
 * Carries one travel type's distance in kilometres and duration in minutes, kotlinx-serializable.
 */
package com.norvilio.planner_datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class DistanceAndDurationDto(
    val type: String,
    val distanceInKm: Float,
    val durationInMinutes: Int
)
