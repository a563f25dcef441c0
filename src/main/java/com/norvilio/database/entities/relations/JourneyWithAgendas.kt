/*
 * Room result type that pairs one journey with the agendas linked through JourneyAgendaCrossRef on
 * journeyId and agendaId; with no links, agendas is empty.
 */
package com.norvilio.database.entities.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

import com.norvilio.database.entities.AgendaEntity
import com.norvilio.database.entities.JourneyEntity

data class JourneyWithAgendas(
    @Embedded val journey: JourneyEntity,
    @Relation(parentColumn = "journeyId", entityColumn = "agendaId", associateBy = Junction(JourneyAgendaCrossRef::class))
    val agendas: List<AgendaEntity>
)
