package com.norvilio.database.entities.relations

import com.norvilio.database.entities.AgendaEntity
import com.norvilio.database.entities.StageEntity

/**
 * Groups one agenda with its stages so both travel as a single value.
 */
data class AgendasWithStages(
    val agenda: AgendaEntity,
    val stages: List<StageEntity>
)
