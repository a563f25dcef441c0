/*
 * Checks that page results pointing into the shop fall back to opening the shop overview when shop
 * content can't be loaded. viewModel builds the search model with real search interactors and a
 * ShopRepository over any given ShopService. effects records the model's side effects from a
 * main-thread coroutine, so each selection's effect can be awaited and then taken off the list.
 */
package com.norvilio.search.excursion

import androidx.test.core.app.ApplicationProvider
import com.norvilio.app.di.PlacesModule
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.excursions.ExcursionsTestGraph
import com.norvilio.excursions.ExcursionsTestGraph.Companion.awaitUntil
import com.norvilio.search.di.SearchModule
import com.norvilio.search.excursion.domain.ExcursionSearchResultItem
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.repo.ShopRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.lang.reflect.Proxy

/** The global search's shop links: when the shop's content can't be loaded, they open the shop overview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class ShopLinkFallbackTest {
    private val graph = ExcursionsTestGraph(ApplicationProvider.getApplicationContext())

    private fun viewModel(shop: ShopService = ShopService.build(graph.httpClient)) = ExcursionSearchScreenViewModel_Factory.newInstance(
        SearchModule.provideSearchInteractors(graph.httpClient, PlacesModule.providePlacesClient(graph.app)),
        ShopRepository(shop),
    )

    private fun ExcursionSearchScreenViewModel.effects() = mutableListOf<ExcursionSearchScreenSideEffect>().also { seen ->
        CoroutineScope(Dispatchers.Main.immediate).launch { sideEffects.collect { seen += it } }
    }

    @Test
    fun shopLinksFallBackToTheShopWhenItsContentCantBeLoaded() {
        // The dynamic proxy throws IOException from every ShopService method, so every shop
        // content load fails.
        val offlineShop = Proxy.newProxyInstance(ShopService::class.java.classLoader, arrayOf(ShopService::class.java)) { _, _, _ ->
            throw IOException("shop content unreachable")
        } as ShopService
        val model = viewModel(offlineShop)
        val effects = model.effects()
        val page = ExcursionSearchResultItem(9005, "page", "Shop", "/shop", "shop")
        for (uri in listOf("/shop/card-kaufen", "/shop/card-verlaengern")) {
            model.onTriggerEvent(ExcursionSearchScreenEvents.OnPageSearchItemSelected(page.copy(uri = uri)))
            awaitUntil { effects.isNotEmpty() }
            // removeAt(0) empties the list, so the next URI's wait sees only its own effect; the
            // URI serves as the assertion message.
            assertEquals(uri, ExcursionSearchScreenSideEffect.OpenShop, effects.removeAt(0))
        }
    }
}
