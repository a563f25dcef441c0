/*
 * Room join table linking agendas to stages; the composite key stores each pair once.
 */
package com.norvilio.database.entities.relations

import androidx.room.Entity
import androidx.room.Index

/**
 * stageId gets its own index because the composite key's index starts with agendaId.
 */
@Entity(tableName = "agendaStageCrossRef", primaryKeys = ["agendaId", "stageId"], indices = [Index("stageId")])
data class AgendaStageCrossRef(
    val agendaId: Int,
    val stageId: Int
    )
