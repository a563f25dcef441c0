/*
 * Serializable request body that carries only the integer id of an activity.
 */
package com.norvilio.planner_datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActivityRequestBodyDto (
    val id: Int
)
