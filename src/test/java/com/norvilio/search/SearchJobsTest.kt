/*
 * Drives search through the started app at a fixed screen size. The first test types into the
 * toolbar search, clicks results and checks the loaded URL or shown text. It goes back with the
 * page's and the search's back buttons before each new search. The second test opens the place
 * search by putting a route into the main content model's deeplink list. It then reads the picked
 * place from the saved states of the navigation back stack entries, which entryStates reaches
 * through reflection.
 */
package com.norvilio.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.norvilio.R
import com.norvilio.app.ui.DeeplinkNavigations
import com.norvilio.app.ui.MainContentViewModel
import com.norvilio.core.LocationType
import com.norvilio.navigation.RouteNew
import com.norvilio.search.location.domain.Location
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StartedApp

/** The search jobs from the app's start, against the stub server and the app's Places client. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchJobsTest {
    /** The start page's search; results open an excursion, a portal page and the shop; an emptied search shows the prompt. */
    @Test
    fun searchResultsOpenAnExcursionAPageAndTheShop() {
        val app = StartedApp.start()
        // Clicks the toolbar's search icon by its content description, types into the field
        // labelled Search and returns the app so calls can chain.
        fun search(text: String) = app.apply { clickAfter(string(R.string.content_description_toolbar_icon)).type("Search", text) }
        search("melk").click("Stift Melk")
        // The wait matches only part of the URL; the full value, query included, is asserted next.
        app.screen.waitUntil { "/ausflugsziel/a-stift-melk?" in app.loadedUrl().orEmpty() }
        assertEquals("https://regional-pass.example//ausflugsziel/a-stift-melk?view-mode=app", app.loadedUrl())
        // The first back leaves the opened page and the second leaves the search, so the next
        // search starts from the start page.
        app.click(app.string(R.string.content_description_back)).click(app.string(R.string.search_back_button_content_description))
        search("fragen").click("Häufige Fragen")
        app.screen.waitUntil { app.loadedUrl() == "https://tickets-portal.example/faqs" }
        assertEquals("https://tickets-portal.example/faqs", app.loadedUrl())
        app.click(app.string(R.string.content_description_back)).click(app.string(R.string.search_back_button_content_description))
        search("verschenken").click("Shop")
        app.waitFor("Hol dir die Card für die neue Saison oder verlängere deine bestehende Karte.")
        // The shop is left through the start tab rather than the back buttons.
        app.click(app.string(R.string.tab_bar_label_start))
        // Typing empty text into the field that now shows melk clears it, and the prompt text
        // returns.
        search("melk").waitFor("Stift Melk").type("melk", "")
        app.waitFor(app.string(R.string.search_label_search_description))
    }

    /** The place search (its route opened as MainActivity opens a route); the picked place goes to the previous screen's saved state. */
    @Test
    fun pickedPlaceIsHandedToThePreviousScreen() {
        val app = StartedApp.start()
        // Replacing deeplinkNavigations with one route navigation opens the location search for
        // the end location.
        ViewModelProvider(app.activity)[MainContentViewModel::class.java].state.update {
            it.copy(deeplinkNavigations = listOf(DeeplinkNavigations.RouteNavigation(RouteNew.LocationSearch(LocationType.END_LOCATION.id))))
        }
        val address = "Abt-Berthold-Dietmayr-Straße 1, 3390 Melk, Österreich"
        app.type("Search", "melk").click(address)
        app.waitFor(app.string(R.string.tab_bar_label_activities))
        // firstNotNullOf throws when no entry holds the key, so a pick that was never handed back
        // fails here.
        val picked = entryStates(app).firstNotNullOf { it.get<Location>("placeSuggestionEnd") }
        assertEquals(address, picked.fullText)
        // The 1e-6 tolerance absorbs floating-point rounding of the latitude.
        assertEquals(48.2284, picked.lat, 1e-6)
    }

    /** The saved states of the nav host's entries (kept by the navigation's view model in the activity's store). */
    private fun entryStates(app: StartedApp): List<SavedStateHandle> {
        // Lists every view model held in a store, reading each key back through the store's get.
        fun stores(store: ViewModelStore) = store.keys().map { store[it]!! }
        // The navigation view model is found by class name in the activity's store; its
        // viewModelStores field is read reflectively and holds one store per back stack entry.
        val navigation = stores(app.activity.viewModelStore).first { it.javaClass.name == "androidx.navigation.NavControllerViewModel" }
        @Suppress("UNCHECKED_CAST")
        val entries = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<String, ViewModelStore>
        // Saved-state view models are matched by the nested class name's suffix, and their handle
        // is read through the getHandle method.
        return entries.values.flatMap { stores(it) }.filter { it.javaClass.name.endsWith("\$SavedStateViewModel") }
            .map { it.javaClass.getMethod("getHandle").apply { isAccessible = true }.invoke(it) as SavedStateHandle }
    }
}
