package com.norvilio.excursions.ui.saved_excursions.ui

import androidx.test.core.app.ApplicationProvider
import com.norvilio.core.NetworkState
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.excursions.ExcursionsTestGraph
import com.norvilio.excursions.ExcursionsTestGraph.Companion.awaitUntil
import com.norvilio.excursions.ExcursionsTestGraph.Companion.settle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J27: the favourites list (Bookmarks route), fetched, kept in Room for offline use, and removed from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class FavouritesJobTest {
    private val graph = ExcursionsTestGraph(ApplicationProvider.getApplicationContext())

    private fun viewModel(networkState: NetworkState) =
        EvteRioViewModel_Factory.newInstance(graph.interactors.getFavorites, graph.interactors.deleteFavorite).apply {
            // As the screen does: the network state first, then the request for the list.
            onTriggerEvent(EvteRioEvents.OnNetworkStateChanged(networkState))
            onTriggerEvent(EvteRioEvents.GetFavorites)
        }

    private fun EvteRioViewModel.titles() = state.value.cachedExcursions.map { it.title }

    @Test
    fun favouritesAreListedKeptOfflineAndRemoved() {
        graph.logInAsNewUser()
        runBlocking {
            graph.interactors.addFavorite.execute(7).collect()
            graph.interactors.addFavorite.execute(1).collect()
        }
        val online = viewModel(NetworkState.Connected)
        awaitUntil { online.titles().size == 2 }
        assertEquals(listOf("Schifffahrt Wachau", "Stift Melk"), online.titles())

        val offline = viewModel(NetworkState.NotConnected)
        awaitUntil { offline.titles().size == 2 }

        online.onTriggerEvent(EvteRioEvents.OnRemoveClicked(online.state.value.cachedExcursions.last()))
        awaitUntil { online.titles() == listOf("Schifffahrt Wachau") }
        settle()
        assertEquals(listOf("Schifffahrt Wachau"), online.titles())

        // The screen lists what is left; a tap opens its detail as a saved one.
        var opened = ""
        val screen = ComposeScreen.show {
            EvteRioListScreen(online, NetworkState.Connected, navigateToDetailScreen = { uri, title, fromSaved, _ -> opened = "$title $uri $fromSaved" }, navigateToMap = {})
        }
        screen.click("Schifffahrt Wachau")
        assertEquals("Schifffahrt Wachau /ausflugsziel/a-wachau-schifffahrt true", opened)
    }
}
