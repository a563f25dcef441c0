/*
 * Room join table linking journeys to agendas; agendaId gets its own index for lookups by agenda
 * alone.
 */
package com.norvilio.database.entities.relations

import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "journeyAgendaCrossRef", primaryKeys = ["journeyId", "agendaId"], indices = [Index("agendaId")])
data class JourneyAgendaCrossRef(
    val journeyId: Int,
    val agendaId: Int
)
