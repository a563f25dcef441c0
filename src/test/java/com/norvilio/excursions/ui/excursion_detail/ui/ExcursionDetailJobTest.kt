package com.norvilio.excursions.ui.excursion_detail.ui

import androidx.test.core.app.ApplicationProvider
import com.norvilio.core.NetworkState
import com.norvilio.core.WebViewAction
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.excursions.ExcursionsTestGraph
import com.norvilio.excursions.ExcursionsTestGraph.Companion.awaitUntil
import com.norvilio.excursions.ExcursionsTestGraph.Companion.routeState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J26: an excursion's detail (ExcursionDetail route): the portal page with the session cookies and the excursion, favourite flag included, from Room (what the offline variant shows). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class ExcursionDetailJobTest {
    private val graph = ExcursionsTestGraph(ApplicationProvider.getApplicationContext())

    @Test
    fun detailPageGetsTheSessionAndTheCachedFavourite() {
        graph.logInAsNewUser()
        runBlocking {
            graph.interactors.addFavorite.execute(1).collect()
            // The favourites list caches the excursion in Room, flagged as a favourite.
            graph.interactors.getFavorites.execute(NetworkState.Connected).collect()
        }
        val url = "${testsupport.StubBackend.url}/ausflugsziel/a-stift-melk"
        val model = DetailScreenViewModel_Factory.newInstance(
            routeState("id" to 1, "url" to url, "title" to "Stift Melk", "isFavorite" to true),
            graph.interactors.getFavorite, graph.auth.getToken, graph.auth.saveToken,
            graph.auth.clearToken, graph.auth.invalidateTokensInClient
        )
        awaitUntil { model.state.value.excursion.id == 1 }
        assertEquals(url, model.state.value.url)
        assertTrue(model.state.value.excursion.isFavorite)

        model.onTriggerEvent(DetailScreenEvents.GetToken)
        awaitUntil { model.state.value.token != null }
        val tokens = runBlocking { graph.auth.getToken.execute().first()!! }
        assertEquals("jwt_at=${tokens.accessToken};jwt_rt=${tokens.refreshToken}", model.state.value.cookieString)
        assertEquals(WebViewAction.Reload, model.state.value.webViewAction)

        // Offline, the saved excursion is shown from Room instead of the page.
        val screen = ComposeScreen.show {
            DetailScreenWrapper(model, NetworkState.NotConnected, onBackClicked = {}, onNavigateToLogin = {})
        }
        screen.waitUntil { "Täglich 9–17:30 Uhr" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Stift Melk", "Abt-Berthold-Dietmayr-Straße 1 ", "Täglich 9–17:30 Uhr")))
    }
}
