package com.norvilio.excursions.ui.excursion_destinations.ui

import androidx.test.core.app.ApplicationProvider
import com.norvilio.core.NetworkState
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.excursions.ExcursionsTestGraph
import com.norvilio.excursions.ExcursionsTestGraph.Companion.awaitUntil
import com.norvilio.excursions.ExcursionsTestGraph.Companion.routeState
import com.norvilio.excursions.ui.excursion_destinations.RoutingAction
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J25: the excursion map and list (Excursions route) with its filters and the favourite toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class ExcursionsJobTest {
    private val graph = ExcursionsTestGraph(ApplicationProvider.getApplicationContext())

    private fun viewModel(vararg route: Pair<String, Any?>) = ExcursionViewModel_Factory.newInstance(
        routeState(*route), graph.interactors, graph.getLastKnownLocation, graph.auth.getToken
    )

    private fun ExcursionViewModel.loaded(): ExcursionDataState {
        onTriggerEvent(ExcursionEvents.NetworkChanged(NetworkState.Connected))
        awaitUntil { state.value.filteredExcursions.isNotEmpty() }
        return state.value
    }

    @Test
    fun categoriesAndExcursionsLoadAndAFavouriteIsSaved() {
        graph.logInAsNewUser()
        val model = viewModel()
        val loaded = model.loaded()
        assertEquals(8, loaded.filterOptions.categories.size)
        // All categories are selected at first; the tavern is left out unless asked for.
        assertEquals(loaded.filterOptions.categories.map { it.id }, loaded.filterOptions.selectedCategoryIds)
        assertEquals(13, loaded.excursions.size)

        val melk = loaded.excursions.first { it.title == "Stift Melk" }
        assertFalse(melk.isFavorite)
        model.onTriggerEvent(ExcursionEvents.HandleOnFavoriteClick(melk))
        awaitUntil { model.state.value.excursions.first { it.id == melk.id }.isFavorite }
    }

    @Test
    fun aLoggedOutFavouriteClickAsksForLogin() {
        val model = viewModel()
        val excursion = model.loaded().excursions.first()
        model.onTriggerEvent(ExcursionEvents.HandleOnFavoriteClick(excursion))
        assertEquals(RoutingAction.Login, model.routingAction.value)
    }

    @Test
    fun aCategoryOpenedFromTheStartPageIsTheOnlyOneSelected() {
        val model = viewModel("categoryId" to 11)
        val loaded = model.loaded()
        assertEquals(listOf("11"), loaded.filterOptions.selectedCategoryIds)
        assertTrue(loaded.excursions.all { excursion -> excursion.categories.any { it.id == "11" } })
        assertEquals(listOf("Schifffahrt Wachau"), loaded.excursions.map { it.title })
    }

    @Test
    fun filtersNarrowTheSearchAndAreRemovedAgain() {
        graph.logInAsNewUser()
        runBlocking { graph.interactors.addFavorite.execute(4).collect() }
        val model = viewModel()
        val options = model.loaded().filterOptions
        fun titles() = model.state.value.excursions.map { it.title }.sorted()

        // A start date alone: the end moves to the end of that day. Monday 1 June 2026, 10:15.
        val monday = DateTime(2026, 6, 1, 10, 15)
        model.onTriggerEvent(ExcursionEvents.ApplyFilter(options.copy(selectedFeatureIds = listOf("f1"), openFrom = monday.millis)))
        awaitUntil { titles() == listOf("Mariazellerbahn", "Stift Göttweig", "Stift Melk") }
        assertEquals(1, model.state.value.numberOfFilters)
        assertEquals(monday.withTime(23, 59, 59, 0).millis, model.state.value.filterOptions.openUntil)

        // Only favourites: applied to the answer, not sent.
        model.onTriggerEvent(ExcursionEvents.ApplyFilter(model.state.value.filterOptions.copy(bookmarkedActivities = true)))
        awaitUntil { titles() == listOf("Stift Göttweig") }

        model.onTriggerEvent(ExcursionEvents.RemoveFilters)
        awaitUntil { titles().size == 13 }
        assertEquals(0, model.state.value.numberOfFilters)
        assertEquals(0L, model.state.value.filterOptions.openFrom)
    }
}
