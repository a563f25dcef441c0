/*
 * Serializable agenda holding an id and its stages; a missing name decodes as null.
 */
package com.norvilio.planner_datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgendaDto (
    val id: Int,
    val name: String? = null,
    val stages: List<StageDto>
)
