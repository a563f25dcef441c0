/*
 * Room DAO for the local store of cards, excursions with their categories and features, stages,
 * agendas and journeys. Many-to-many links sit in separate cross-ref tables that are inserted one
 * row at a time, and the relation types such as AgendasWithStages and JourneyWithAgendas are
 * filled from those links when read. Each table has its own bulk delete, so clearing stored data
 * means calling the entity and cross-ref deletes separately. Every method is suspending and must
 * be called from a coroutine.
 */
package com.norvilio.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.norvilio.database.entities.AgendaEntity
import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.ExcursionFeatureEntity
import com.norvilio.database.entities.JourneyEntity
import com.norvilio.database.entities.AlnoRioEntity
import com.norvilio.database.entities.StageEntity
import com.norvilio.database.entities.relations.AgendaStageCrossRef
import com.norvilio.database.entities.relations.AgendasWithStages
import com.norvilio.database.entities.relations.ExcursionCategoryCrossRef
import com.norvilio.database.entities.relations.ExcursionFeatureCrossRef
import com.norvilio.database.entities.relations.ExcursionWithCategoriesAndFeatures
import com.norvilio.database.entities.relations.JourneyAgendaCrossRef
import com.norvilio.database.entities.relations.JourneyWithAgendas

@Dao
interface AlnoRioDao {
    @Insert
    suspend fun insertCard(card: AlnoRioEntity)

    @Query("SELECT * FROM noe_card")
    suspend fun getCards(): List<AlnoRioEntity>

    /**
     * Returns null when no card has this id.
     */
    @Query("SELECT * FROM noe_card WHERE id = :id")
    suspend fun getCardById(id: Int): AlnoRioEntity?

    @Query("DELETE FROM noe_card WHERE id = :id")
    suspend fun deleteCard(id: Int)

    @Query("DELETE FROM noe_card")
    suspend fun deleteCards()

    /**
     * Clears the favourite flag on every excursion in one statement; the excursion rows themselves
     * stay.
     */
    @Query("UPDATE excursions SET isFavorite = 0")
    suspend fun setIsFavoriteToFalse()

    /**
     * Runs as a transaction so the favourite excursions and their category and feature lookups are
     * read together; titles sort case-insensitively, so "alpine" comes before "Bridge".
     */
    @Transaction
    @Query("SELECT * FROM excursions WHERE isFavorite = 1 ORDER BY title COLLATE NOCASE ASC")
    suspend fun getFavorites(): List<ExcursionWithCategoriesAndFeatures>

    /**
     * Room inserts the whole list in one transaction, so a single conflicting row aborts the
     * entire batch.
     */
    @Insert
    suspend fun insertExcursions(excursions: List<ExcursionEntity>)

    /**
     * Returns null when no excursion has this id.
     */
    @Query("SELECT * FROM excursions WHERE id = :id")
    suspend fun getExcursion(id: Int): ExcursionEntity?

    @Delete
    suspend fun deleteExcursion(excursion: ExcursionEntity)

    @Insert
    suspend fun insertExcursion(excursion: ExcursionEntity)

    @Query("DELETE FROM excursions")
    suspend fun deleteAllExcursions()

    @Insert
    suspend fun insertExcursionCategories(categories: List<ExcursionCategoryEntity>)

    @Query("SELECT * FROM excursion_categories")
    suspend fun getCategories(): List<ExcursionCategoryEntity>

    @Insert
    suspend fun insertExcursionFeatures(features: List<ExcursionFeatureEntity>)

    @Query("SELECT * FROM excursion_features")
    suspend fun getFeatures(): List<ExcursionFeatureEntity>

    /**
     * Adds one excursion-feature link; the same ABORT rule applies to a duplicate link.
     */
    @Insert
    suspend fun insertExcursionFeatureCrossRef(crossRef: ExcursionFeatureCrossRef)

    @Delete
    suspend fun deleteExcursionFeatureCrossRef(crossRef: ExcursionFeatureCrossRef)

    @Query("SELECT * FROM excursion_feature_cross_ref")
    suspend fun getFeatureCrossRef(): List<ExcursionFeatureCrossRef>

    @Query("DELETE FROM featureCrossRef")
    suspend fun deleteAllFeatureCrossRefs()

    @Insert
    suspend fun insertExcursionCategoryCrossRef(crossRef: ExcursionCategoryCrossRef)

    @Delete
    suspend fun deleteExcursionCategoryCrossRef(crossRef: ExcursionCategoryCrossRef)

    @Query("SELECT * FROM excursion_category_cross_ref")
    suspend fun getCategoryCrossRef(): List<ExcursionCategoryCrossRef>

    @Query("DELETE FROM categoryCrossRef")
    suspend fun deleteAllCategoryCrossRefs()

    /**
     * Takes a list of stages despite the singular parameter name.
     */
    @Insert
    suspend fun insertStages(stage: List<StageEntity>)

    @Query("DELETE FROM stages")
    suspend fun deleteAllStages()

    @Query("SELECT * FROM stages")
    suspend fun getStages(): List<StageEntity>

    @Insert
    suspend fun insertAgendas(agendas: List<AgendaEntity>)

    @Query("DELETE FROM agendas")
    suspend fun deleteAllAgendas()

    /**
     * Each result is an agenda with its stages resolved through the agenda-stage links.
     */
    @Query("SELECT * FROM agendas")
    suspend fun getAgendas(): List<AgendasWithStages>

    @Insert
    suspend fun insertAgendaStageCrossRef(crossRef: AgendaStageCrossRef)

    @Query("DELETE FROM agenda_stage_cross_ref")
    suspend fun deleteAllAgendaStageCrossRefs()

    @Query("SELECT * FROM agenda_stage_cross_ref")
    suspend fun getAgendaStageCrossRefs(): List<AgendaStageCrossRef>

    @Insert
    suspend fun insertJourney(journey: JourneyEntity)

    @Query("DELETE FROM journeys")
    suspend fun deleteAllJourneys()

    @Query("SELECT * FROM journeys")
    suspend fun getJourneys(): List<JourneyWithAgendas>

    @Query("DELETE FROM journey_agenda_cross_ref")
    suspend fun deleteAllJourneyAgendaCrossRefs()

    @Insert
    suspend fun insertJourneyAgendaCrossRef(crossRef: JourneyAgendaCrossRef)

    @Query("SELECT * FROM journey_agenda_cross_ref")
    suspend fun getJourneyAgendaCrossRefs(): List<JourneyAgendaCrossRef>

    @Query("SELECT * FROM journeys WHERE id LIKE :id")
    suspend fun getJourneyById(id: Int): JourneyWithAgendas

    /**
     * Runs as a transaction; ids that have no agenda are simply missing from the result, an empty
     * list returns nothing, and result order is not tied to the order of agendaIdList.
     */
    @Transaction
    @Query("SELECT * FROM agendas WHERE id IN (:agendaIdList)")
    suspend fun getAgendasWithStagesById(agendaIdList: List<Int>): List<AgendasWithStages>
}
