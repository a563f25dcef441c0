package com.norvilio.database.entities.relations

/**
 * Pairs journeyId with agendaId; equality and hashing cover both ids.
 */
data class JourneyAgendaCrossRef(
    val journeyId: Int,
    val agendaId: Int
)
