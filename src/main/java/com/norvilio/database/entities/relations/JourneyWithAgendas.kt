package com.norvilio.database.entities.relations

import com.norvilio.database.entities.AgendaEntity
import com.norvilio.database.entities.JourneyEntity

/**
 * Groups one journey with its agendas; the agendas' stages are not carried here.
 */
data class JourneyWithAgendas(
    val journey: JourneyEntity,
    val agendas: List<AgendaEntity>
)
