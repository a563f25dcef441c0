/*
 * Agenda table row keyed by agendaId; summary's fields become columns of this row.
 */
package com.norvilio.database.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "agenda")
data class AgendaEntity(
    @PrimaryKey val agendaId: Int,
    val name: String?,
    @Embedded val summary: AgendaSummaryEntity?,
)
