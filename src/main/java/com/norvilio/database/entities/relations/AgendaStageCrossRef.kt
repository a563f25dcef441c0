package com.norvilio.database.entities.relations

/**
 * Pairs one agendaId with one stageId; equal pairs compare equal.
 */
data class AgendaStageCrossRef(
    val agendaId: Int,
    val stageId: Int
    )
