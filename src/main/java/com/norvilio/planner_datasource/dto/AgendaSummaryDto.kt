/*
 * Holds an agenda's move time, distance and total time as a kotlinx-serializable record.
 */
package com.norvilio.planner_datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgendaSummaryDto(
    val moveTime: Int,
    val distance: Float,
    val totalTime: Int
)
