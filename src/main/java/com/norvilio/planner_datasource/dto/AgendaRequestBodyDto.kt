/*
 * Request-side agenda where id and name may be omitted and default to null, but stages are
 * required.
 */
package com.norvilio.planner_datasource.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgendaRequestBodyDto (
    val id: Int? = null,
    val name: String? = null,
    val stages: List<StageRequestBodyDto>
)
