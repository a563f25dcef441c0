/*
 * Declares the Room database over twelve entity classes: cards, pending invites, excursions with
 * their categories and features, agendas, journeys and stages, plus four cross-reference classes
 * linking them. Room's generated subclass supplies the concrete tables and the single DAO
 * accessor.
 */
package com.norvilio.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.database.entities.AgendaEntity
import com.norvilio.database.entities.AlnoRioEntity
import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.ExcursionFeatureEntity
import com.norvilio.database.entities.JourneyEntity
import com.norvilio.database.entities.PendingCardInviteEntity
import com.norvilio.database.entities.StageEntity
import com.norvilio.database.entities.relations.AgendaStageCrossRef
import com.norvilio.database.entities.relations.ExcursionCategoryCrossRef
import com.norvilio.database.entities.relations.ExcursionFeatureCrossRef
import com.norvilio.database.entities.relations.JourneyAgendaCrossRef

/**
 * Changing any listed entity's columns requires raising version. The implementation creates no
 * auto-migrations, so opening an older stored database then needs a Migration or a destructive
 * fallback set on the Room builder.
 */
@Database(
    entities = [
        AlnoRioEntity::class, PendingCardInviteEntity::class, ExcursionEntity::class,
        ExcursionCategoryEntity::class, ExcursionFeatureEntity::class, ExcursionCategoryCrossRef::class,
        ExcursionFeatureCrossRef::class, AgendaEntity::class, JourneyEntity::class, StageEntity::class,
        AgendaStageCrossRef::class, JourneyAgendaCrossRef::class,
    ],
    version = 37,
)
abstract class AlnoRioDatabase : RoomDatabase() {
    /**
     * The generated subclass builds this DAO lazily on the first call and reuses it afterwards.
     */
    abstract fun getAlnoRioDao(): AlnoRioDao
}
