/*
 * Room result type that pairs one agenda row with the stages linked to it through the
 * AgendaStageCrossRef table, matched on agendaId and stageId.
 */
package com.norvilio.database.entities.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

import com.norvilio.database.entities.AgendaEntity
import com.norvilio.database.entities.StageEntity

data class AgendasWithStages(
    @Embedded val agenda: AgendaEntity,
    @Relation(parentColumn = "agendaId", entityColumn = "stageId", associateBy = Junction(AgendaStageCrossRef::class))
    val stages: List<StageEntity>
)
