/*
 * Drives ExcursionViewModel, built through its generated factory on the test graph, against the
 * stub server's excursion list. loaded sends a connected NetworkChanged and waits until the
 * filtered list is not empty. Its filter options are then the base for each ApplyFilter. The test
 * logs in and stores one favourite. It then checks that a start date without an end is closed at
 * the day's last second, that the favourites-only filter acts on the received list, and that
 * RemoveFilters restores the full list and zeroes the count and the start.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.core.NetworkState
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.excursions.ExcursionsTestGraph
import com.norvilio.excursions.ExcursionsTestGraph.Companion.awaitUntil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter rules of the excursion list: a lone start date, the favourites-only filter, removing the filters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class ExcursionFiltersTest {
    private val graph = ExcursionsTestGraph(ApplicationProvider.getApplicationContext())

    private fun viewModel() = ExcursionViewModel_Factory.newInstance(
        SavedStateHandle(), graph.interactors, graph.getLastKnownLocation, graph.auth.getToken
    )

    private fun ExcursionViewModel.loaded(): ExcursionDataState {
        onTriggerEvent(ExcursionEvents.NetworkChanged(NetworkState.Connected))
        awaitUntil { state.value.filteredExcursions.isNotEmpty() }
        return state.value
    }

    @Test
    fun filtersNarrowTheSearchAndAreRemovedAgain() {
        // A new account, so the favourites start empty and id 4 becomes the only one.
        graph.logInAsNewUser()
        // collect runs the add-favourite flow to completion, so the favourite exists before the
        // model loads.
        runBlocking { graph.interactors.addFavorite.execute(4).collect() }
        val model = viewModel()
        val options = model.loaded().filterOptions
        // Sorted so that the comparisons do not depend on the list's order.
        fun titles() = model.state.value.excursions.map { it.title }.sorted()

        // A start date alone: the end moves to the end of that day. Monday 1 June 2026, 10:15.
        val monday = DateTime(2026, 6, 1, 10, 15)
        // One feature plus a start date; the count checked below is 1 for the two together.
        model.onTriggerEvent(ExcursionEvents.ApplyFilter(options.copy(selectedFeatureIds = listOf("f1"), openFrom = monday.millis)))
        awaitUntil { titles() == listOf("Mariazellerbahn", "Stift Göttweig", "Stift Melk") }
        assertEquals(1, model.state.value.numberOfFilters)
        // The end is derived from the start as the same day at 23:59:59.000.
        assertEquals(monday.withTime(23, 59, 59, 0).millis, model.state.value.filterOptions.openUntil)

        // Only favourites: applied to the answer, not sent.
        model.onTriggerEvent(ExcursionEvents.ApplyFilter(model.state.value.filterOptions.copy(bookmarkedActivities = true)))
        // Of the three excursions left by the previous filter, only Stift Göttweig is the
        // favourite added above.
        awaitUntil { titles() == listOf("Stift Göttweig") }

        model.onTriggerEvent(ExcursionEvents.RemoveFilters)
        // All 13 excursions from the stub come back once the filters are gone.
        awaitUntil { titles().size == 13 }
        assertEquals(0, model.state.value.numberOfFilters)
        // The start date is reset to 0, not to null.
        assertEquals(0L, model.state.value.filterOptions.openFrom)
    }
}
