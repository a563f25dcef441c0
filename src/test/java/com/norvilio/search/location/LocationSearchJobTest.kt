package com.norvilio.search.location

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norvilio.app.di.NetworkModule
import com.norvilio.app.di.PlacesModule
import com.norvilio.auth.interactors.AuthInteractors
import com.norvilio.core.LocationType
import com.norvilio.database.AlnoRioDatabase
import com.norvilio.search.di.SearchModule
import com.norvilio.search.location.domain.Location
import io.ktor.client.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J29: the place search of the LocationSearch route, on the Places client the app is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationSearchJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun viewModel(type: Int): LocationSearchViewModel {
        val db = Room.inMemoryDatabaseBuilder(app, AlnoRioDatabase::class.java).build()
        lateinit var client: HttpClient
        val auth = AuthInteractors.Factory.build(app, db) { client }
        client = NetworkModule.provideHttpClient(app, auth.getToken, auth.login, auth.saveToken, auth.clearToken)
        val interactors = SearchModule.provideSearchInteractors(client, PlacesModule.providePlacesClient(app))
        return LocationSearchViewModel_Factory.newInstance(SavedStateHandle(mapOf("type" to type)), interactors)
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun typedAddressIsSuggestedAndThePickedPlaceComesBackWithItsPosition() {
        val model = viewModel(LocationType.END_LOCATION.id)
        assertEquals(LocationType.END_LOCATION, model.state.value.searchType)

        model.onTriggerEvent(LocationSearchScreenEvents.UpdateSearchString("melk"))
        settle()
        val places = model.state.value.searchResult!!.places
        assertEquals(listOf("Abt-Berthold-Dietmayr-Straße 1, 3390 Melk, Österreich"), places.map { it.fullText })
        assertTrue(model.state.value.searchDispatched)

        var picked: Location? = null
        model.onTriggerEvent(LocationSearchScreenEvents.OnSearchItemSelected(places.first()) { picked = it })
        settle()
        assertEquals(48.2284, picked!!.lat, 1e-6)
        assertEquals(places.first().fullText, picked!!.fullText)
    }
}
