/*
 * Serializable request body pairing a stage type with an optional activity.
 */
package com.norvilio.planner_datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class StageRequestBodyDto(
    val type: String,
    val activity: ActivityRequestBodyDto?
)
