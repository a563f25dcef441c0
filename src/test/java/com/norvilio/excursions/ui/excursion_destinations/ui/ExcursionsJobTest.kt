package com.norvilio.excursions.ui.excursion_destinations.ui

import androidx.test.core.app.ApplicationProvider
import com.norvilio.core.NetworkState
import com.norvilio.excursions.ExcursionsTestApp
import com.norvilio.excursions.ExcursionsTestGraph
import com.norvilio.excursions.ExcursionsTestGraph.Companion.awaitUntil
import com.norvilio.excursions.ExcursionsTestGraph.Companion.routeState
import com.norvilio.excursions.ui.excursion_destinations.RoutingAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J25: the excursion map and list (Excursions route) with its filters and the favourite toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExcursionsTestApp::class)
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
}
