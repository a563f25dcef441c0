package com.norvilio.search.location

import androidx.test.core.app.ApplicationProvider
import com.norvilio.app.di.PlacesModule
import com.norvilio.core.LocationType
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.excursions.ExcursionsTestGraph
import com.norvilio.excursions.ExcursionsTestGraph.Companion.routeState
import com.norvilio.search.di.SearchModule
import com.norvilio.search.location.domain.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J29: the place search of the LocationSearch route, on the Places client the app is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class LocationSearchJobTest {
    private val graph = ExcursionsTestGraph(ApplicationProvider.getApplicationContext())

    @Test
    fun aTypedAddressIsSuggestedAndThePickedPlaceIsHandedBackWithItsPosition() {
        val interactors = SearchModule.provideSearchInteractors(graph.httpClient, PlacesModule.providePlacesClient(graph.app))
        val model = LocationSearchViewModel_Factory.newInstance(routeState("type" to LocationType.END_LOCATION.id), interactors)
        var picked: Pair<LocationType, Location>? = null
        var left = false
        val screen = ComposeScreen.show {
            LocationSearchScreen(model, onNavigateBack = { left = true }, onClickedResult = { type, place -> picked = type to place })
        }

        model.onTriggerEvent(LocationSearchScreenEvents.UpdateSearchString("melk"))
        val address = "Abt-Berthold-Dietmayr-Straße 1, 3390 Melk, Österreich"
        assertTrue(screen.waitUntil { address in screen.texts() })
        screen.click(address)
        assertTrue(screen.waitUntil { left })

        assertEquals(LocationType.END_LOCATION, picked!!.first)
        assertEquals(address, picked!!.second.fullText)
        assertEquals(48.2284, picked!!.second.lat, 1e-6)
    }
}
