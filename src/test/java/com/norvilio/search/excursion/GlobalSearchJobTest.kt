package com.norvilio.search.excursion

import androidx.test.core.app.ApplicationProvider
import com.norvilio.app.di.PlacesModule
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.excursions.ExcursionsTestGraph
import com.norvilio.search.di.SearchModule
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.repo.ShopRepository
import com.norvilio.search.excursion.domain.ExcursionSearchResultItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen
import java.io.IOException
import java.lang.reflect.Proxy

/** J28: the global search (Search route); a result opens an excursion, a portal page or the shop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class GlobalSearchJobTest {
    private val graph = ExcursionsTestGraph(ApplicationProvider.getApplicationContext())

    private val model = ExcursionSearchScreenViewModel_Factory.newInstance(
        SearchModule.provideSearchInteractors(graph.httpClient, PlacesModule.providePlacesClient(graph.app)),
        ShopRepository(ShopService.build(graph.httpClient)),
    )
    private val opened = mutableListOf<String>()
    private val screen = ComposeScreen.show {
        ExcursionSearchScreen(
            model,
            onNavigateBack = {},
            navigateToExcursionDetailScreen = { url, title -> opened += "detail $title $url" },
            navigateToWebScreen = { opened += "web $it" },
            navigateToShop = { opened += "shop" },
            navigateToNewBuy = { opened += "new buy" },
            navigateToRenew = { opened += "renew" },
        )
    }

    private fun search(text: String, shown: String) {
        model.onTriggerEvent(ExcursionSearchScreenEvents.UpdateSearchString(text))
        assertTrue(screen.waitUntil { shown in screen.texts() })
    }

    private fun open(text: String): String {
        screen.click(text)
        screen.waitUntil { opened.isNotEmpty() }
        return opened.removeAt(0)
    }

    @Test
    fun resultsOpenAnExcursionAPageOrTheShop() {
        search("melk", "Stift Melk")
        assertTrue(open("Stift Melk").let { it.startsWith("detail Stift Melk ") && it.endsWith("/ausflugsziel/a-stift-melk") })
        search("fragen", "Häufige Fragen")
        assertEquals("web /faqs", open("Häufige Fragen"))
        search("shop", "Shop")
        assertEquals("shop", open("Shop"))
    }

    @Test
    fun anEmptyOrUnmatchedSearchShowsTheScreensOwnHint() {
        search("", "Suchen Sie nach Ausflugszielen, Orten und Seiten.")
        search("xyzzy", "Keine Ergebnisse gefunden.")
    }

    @Test
    fun shopLinksFallBackToTheShopWhenItsContentCantBeLoaded() {
        val offlineShop = Proxy.newProxyInstance(ShopService::class.java.classLoader, arrayOf(ShopService::class.java)) { _, _, _ ->
            throw IOException("shop content unreachable")
        } as ShopService
        val model = ExcursionSearchScreenViewModel_Factory.newInstance(
            SearchModule.provideSearchInteractors(graph.httpClient, PlacesModule.providePlacesClient(graph.app)),
            ShopRepository(offlineShop),
        )
        val effects = mutableListOf<ExcursionSearchScreenSideEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { model.sideEffects.collect { effects += it } }
        val page = ExcursionSearchResultItem(9005, "page", "Shop", "/shop", "shop")
        for (uri in listOf("/shop/card-kaufen", "/shop/card-verlaengern")) {
            model.onTriggerEvent(ExcursionSearchScreenEvents.OnPageSearchItemSelected(page.copy(uri = uri)))
            screen.waitUntil { effects.isNotEmpty() }
            assertEquals(uri, ExcursionSearchScreenSideEffect.OpenShop, effects.removeAt(0))
        }
    }
}
