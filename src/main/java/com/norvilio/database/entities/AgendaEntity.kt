package com.norvilio.database.entities

/**
 * Name and summary may be null, so callers must handle missing text.
 */
data class AgendaEntity(
    val agendaId: Int,
    val name: String?,
    val summary: String?,
)
