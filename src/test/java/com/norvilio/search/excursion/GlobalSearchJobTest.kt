package com.norvilio.search.excursion

import androidx.test.core.app.ApplicationProvider
import com.norvilio.app.di.PlacesModule
import com.norvilio.excursions.ExcursionsTestApp
import com.norvilio.excursions.ExcursionsTestGraph
import com.norvilio.excursions.ExcursionsTestGraph.Companion.awaitUntil
import com.norvilio.excursions.ExcursionsTestGraph.Companion.settle
import com.norvilio.search.di.SearchModule
import com.norvilio.search.excursion.domain.ExcursionSearchResult
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.repo.ShopRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J28: the global search (Search route); a result opens an excursion, a portal page or a shop screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExcursionsTestApp::class)
class GlobalSearchJobTest {
    private val graph = ExcursionsTestGraph(ApplicationProvider.getApplicationContext())

    private val model = ExcursionSearchScreenViewModel_Factory.newInstance(
        SearchModule.provideSearchInteractors(graph.httpClient, PlacesModule.providePlacesClient(graph.app)),
        ShopRepository(ShopService.build(graph.httpClient)),
    )
    private val effects = mutableListOf<ExcursionSearchScreenSideEffect>().also { seen ->
        CoroutineScope(Dispatchers.Main.immediate).launch { model.sideEffects.collect { seen += it } }
    }

    private fun search(text: String): ExcursionSearchResult {
        model.onTriggerEvent(ExcursionSearchScreenEvents.UpdateSearchString(text))
        settle()
        awaitUntil { model.state.value.searchDispatched }
        return model.state.value.searchResult!!
    }

    @Test
    fun resultsOpenAnExcursionAPageOrTheShop() {
        val melk = search("melk").activities.first { it.title == "Stift Melk" }
        model.onTriggerEvent(ExcursionSearchScreenEvents.OnExcursionSearchItemSelected(melk))
        awaitUntil { effects.isNotEmpty() }
        val detail = effects.removeAt(0) as ExcursionSearchScreenSideEffect.OpenExcursionDetail
        assertTrue(detail.url.endsWith("/ausflugsziel/a-stift-melk"))
        assertEquals("Stift Melk", detail.title)

        val faq = search("fragen").pages.single()
        model.onTriggerEvent(ExcursionSearchScreenEvents.OnPageSearchItemSelected(faq))
        awaitUntil { effects.isNotEmpty() }
        assertEquals(ExcursionSearchScreenSideEffect.OpenWebView("/faqs"), effects.removeAt(0))

        model.onTriggerEvent(ExcursionSearchScreenEvents.OnPageSearchItemSelected(faq.copy(uri = "/shop")))
        awaitUntil { effects.isNotEmpty() }
        assertEquals(ExcursionSearchScreenSideEffect.OpenShop, effects.removeAt(0))
    }
}
