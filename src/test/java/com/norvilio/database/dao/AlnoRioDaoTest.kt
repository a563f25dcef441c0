/*
 * Exercises the Room DAO end to end on an in-memory database, inserting entities and reading them
 * back through the generated queries and relations. The card and excursion helpers build fully
 * populated entities, so equality checks cover every embedded column, including nested images,
 * regions, contacts and prices. Three tests cover cards with their embedded person or pending
 * invite, excursions linked to categories and features through cross-reference rows, and journeys,
 * agendas and stages linked the same way. JUnit creates one instance per test, so each test gets
 * its own empty database.
 */
package com.norvilio.database.dao

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norvilio.database.AlnoRioDatabase
import com.norvilio.database.entities.AddressEntity
import com.norvilio.database.entities.AgendaEntity
import com.norvilio.database.entities.AgendaSummaryEntity
import com.norvilio.database.entities.AlnoRioEntity
import com.norvilio.database.entities.ContactEntity
import com.norvilio.database.entities.DistanceAndDurationEntity
import com.norvilio.database.entities.DistanceToNextStageInfoEntity
import com.norvilio.database.entities.ExcursionCategoryEntity
import com.norvilio.database.entities.ExcursionEntity
import com.norvilio.database.entities.ExcursionFeatureEntity
import com.norvilio.database.entities.ExcursionImageEntity
import com.norvilio.database.entities.ExcursionRegionEntity
import com.norvilio.database.entities.JourneyEntity
import com.norvilio.database.entities.OpeningHoursEntity
import com.norvilio.database.entities.PendingCardInviteEntity
import com.norvilio.database.entities.PersonEntity
import com.norvilio.database.entities.PersonalLocationEntity
import com.norvilio.database.entities.PriceInformationEntity
import com.norvilio.database.entities.StageEntity
import com.norvilio.database.entities.relations.AgendaStageCrossRef
import com.norvilio.database.entities.relations.ExcursionCategoryCrossRef
import com.norvilio.database.entities.relations.ExcursionFeatureCrossRef
import com.norvilio.database.entities.relations.JourneyAgendaCrossRef
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Room code of `noe_card_db` (AlnoRioDao_Impl and its open delegate) on an in-memory database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnoRioDaoTest {
    /**
     * Built per test instance and kept in memory only, so no rows carry over from one test to the
     * next.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AlnoRioDatabase::class.java).build()
    private val dao = db.getAlnoRioDao()

    /**
     * Closing after each test releases the in-memory database and discards its contents.
     */
    @After
    fun close() = db.close()

    /**
     * The id also seeds the number and the QR string, so two cards never share them. A card
     * without a person gets a pending invite and a false flag, and one with a person gets the
     * reverse, so both nullable embeddings are covered.
     */
    private fun card(id: Int, order: Int, person: PersonEntity?) = AlnoRioEntity(
        id, 4100000000L + id, order, "VALID", "Jahreskarte", "2026-01-01", null, person, "adult", "qr$id", null,
        person != null, 12.5, 3, PendingCardInviteEntity(7L, "invitee@example.com").takeIf { person == null }, null,
    )

    /**
     * Only the id, title and favourite flag vary. Two calls with the same arguments therefore
     * build equal entities, which the assertions rely on when comparing stored rows with freshly
     * built ones.
     */
    private fun excursion(id: Int, title: String, favorite: Boolean) = ExcursionEntity(
        "desc", id, 48.2, 16.3, ExcursionImageEntity("alt", "(c)", "img$id", "url", "t1", "t2", "c1", "c2", "m"),
        ExcursionRegionEntity("r1", "Wachau"), "slug-$id", title, "activity", OpeningHoursEntity("9-17"),
        ContactEntity("Krems", "Gasse", "1", 3500, "a@b.at", "web", "01", "Name"), favorite,
        PriceInformationEntity(null, 12.0, 6.0, "Kinder"), null, "/a-$id", 5,
    )

    @Test
    fun cardsRoundTripWithTheirEmbeddedPersonAndInviteAndAreDeletedById() = runBlocking {
        val person = PersonEntity(null, "Maria", "Muster", "1985-03-12", "m@example.com", AddressEntity("Weg", "1", "", "1010", "Wien", "AT"))
        dao.insertCard(card(1, 0, person))
        dao.insertCard(card(2, 1, null))

        assertEquals(card(1, 0, person), dao.getCardById(1))
        // The list is sorted by entryId before comparing, so the test does not depend on the order
        // getCards returns.
        assertEquals(listOf(card(1, 0, person), card(2, 1, null)), dao.getCards().sortedBy { it.entryId })
        // An id that is not stored yields null rather than an exception.
        assertNull(dao.getCardById(3))

        // deleteCard takes the id, while deleteCards empties the table.
        dao.deleteCard(1)
        assertEquals(listOf(2), dao.getCards().map { it.entryId })
        dao.deleteCards()
        assertTrue(dao.getCards().isEmpty())
    }

    @Test
    fun favoritesCarryTheirCategoriesAndFeaturesThroughTheCrossReferences() = runBlocking {
        // Excursions 1 and 3 are favourites and 2 is not. Category 11 is hidden from the
        // selection, which is checked after the deletes.
        dao.insertExcursions(listOf(excursion(1, "Burg", true), excursion(2, "Alm", false), excursion(3, "Bad", true)))
        dao.insertExcursionCategories(listOf(ExcursionCategoryEntity(10, "Kultur", "c", "#f00", true), ExcursionCategoryEntity(11, "Natur", "c", "#0f0", false)))
        dao.insertExcursionFeatures(listOf(ExcursionFeatureEntity(20, "Barrierefrei", "f", "#00f")))
        dao.insertExcursionCategoryCrossRef(ExcursionCategoryCrossRef(1, 10))
        dao.insertExcursionCategoryCrossRef(ExcursionCategoryCrossRef(3, 11))
        dao.insertExcursionFeatureCrossRef(ExcursionFeatureCrossRef(1, 20))

        // getFavorites returns only the favourite excursions, each with the categories and
        // features linked through cross-reference rows. Keying the result by id removes any
        // dependence on order.
        val favorites = dao.getFavorites().associateBy { it.excursion.id }
        assertEquals(setOf(1, 3), favorites.keys)
        assertEquals(excursion(1, "Burg", true), favorites.getValue(1).excursion)
        assertEquals(listOf(10), favorites.getValue(1).categories.map { it.categoryId })
        assertEquals(listOf(20), favorites.getValue(1).features.map { it.featureId })
        assertEquals(listOf(11), favorites.getValue(3).categories.map { it.categoryId })
        // Excursion 3 has a category link but no feature link, so its feature list is empty rather
        // than missing.
        assertTrue(favorites.getValue(3).features.isEmpty())
        // getExcursion reads a single row whatever its favourite flag is.
        assertEquals(excursion(2, "Alm", false), dao.getExcursion(2))

        // Cross-references are deleted by value, so both ids must match.
        dao.deleteExcursionFeatureCrossRef(ExcursionFeatureCrossRef(1, 20))
        dao.deleteExcursionCategoryCrossRef(ExcursionCategoryCrossRef(3, 11))
        assertEquals(listOf(ExcursionCategoryCrossRef(1, 10)), dao.getCategoryCrossRef())
        assertTrue(dao.getFeatureCrossRef().isEmpty())
        // The excursion is deleted by value. The later category check shows that deleting links
        // and excursions leaves both category rows with their selection flags intact.
        dao.deleteExcursion(excursion(3, "Bad", true))
        assertEquals(listOf(1), dao.getFavorites().map { it.excursion.id })
        assertEquals(listOf(true, false), dao.getCategories().sortedBy { it.categoryId }.map { it.showInCategorySelection })

        // Clears the flag on every row, so the favourites become empty even though excursion 1 and
        // its category link are still stored. The link is then removed separately.
        dao.setIsFavoriteToFalse()
        assertTrue(dao.getFavorites().isEmpty())
        dao.deleteAllCategoryCrossRefs()
        assertTrue(dao.getCategoryCrossRef().isEmpty())
    }

    @Test
    fun journeysAndAgendasCarryTheirStages() = runBlocking {
        // Stage 5 embeds a full excursion, a personal location and distance info whose second leg
        // is null. Stage 6 has all three as null, so the round trip covers nested values and
        // nulls.
        val stage = StageEntity(5, "excursion", excursion(1, "Burg", false), PersonalLocationEntity(8, "Hotel", 48.1, 16.2),
            DistanceToNextStageInfoEntity(DistanceAndDurationEntity("car", 12.5f, 20), null))
        dao.insertStages(listOf(stage, StageEntity(6, "location", null, null, null)))
        // Agenda 4 has neither a name nor a summary, checking that a null embedded summary reads
        // back as null.
        dao.insertAgendas(listOf(AgendaEntity(3, "Tag 1", AgendaSummaryEntity("Tag 1", 1700000000000, 30, 12.5f, 240)), AgendaEntity(4, null, null)))
        dao.insertAgendaStageCrossRef(AgendaStageCrossRef(3, 5))
        dao.insertAgendaStageCrossRef(AgendaStageCrossRef(4, 6))
        dao.insertJourney(JourneyEntity(1, "Wochenende", "c", "m", null, "car"))
        dao.insertJourneyAgendaCrossRef(JourneyAgendaCrossRef(1, 3))

        // getJourneyById follows the journey-agenda link, so only agenda 3 is attached.
        assertEquals(listOf(3), dao.getJourneyById(1).agendas.map { it.agendaId })
        // Agendas are fetched by a list of ids, and each carries its stages through
        // AgendaStageCrossRef.
        val agendas = dao.getAgendasWithStagesById(listOf(3, 4)).associateBy { it.agenda.agendaId }
        // The stage read back, including its embedded excursion and location, must equal the one
        // inserted.
        assertEquals(listOf(stage), agendas.getValue(3).stages)
        assertEquals(listOf(6), agendas.getValue(4).stages.map { it.stageId })
        assertNull(agendas.getValue(4).agenda.summary)
        assertEquals(stage, dao.getStages().single { it.stageId == 5 })
        assertEquals(listOf(1), dao.getJourneys().map { it.journey.journeyId })
        assertEquals(listOf(3, 4), dao.getAgendas().map { it.agenda.agendaId }.sorted())
        assertEquals(listOf(JourneyAgendaCrossRef(1, 3)), dao.getJourneyAgendaCrossRefs())
        assertEquals(2, dao.getAgendaStageCrossRefs().size)
    }
}
