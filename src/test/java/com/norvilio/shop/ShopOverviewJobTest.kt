package com.norvilio.shop

import com.norvilio.auth.TrackingTestApplication
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.shop.repo.ShopRepository
import androidx.compose.ui.Modifier
import com.norvilio.shop.ui.overview.ui.ShopOverviewContent
import com.norvilio.shop.ui.overview.ui.ShopOverviewItemType
import com.norvilio.shop.ui.overview.ui.ShopOverviewViewEvents
import com.norvilio.shop.ui.overview.ui.ShopOverviewViewModel_Factory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J31 overview: the shop page's entries from GET /shop-page/app-content, on the view model and on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class ShopOverviewJobTest {
    private val graph = ShopTestGraph(ApplicationProvider.getApplicationContext())

    @Test
    fun overviewShowsTheShopPageEntries() {
        val model = ShopOverviewViewModel_Factory.newInstance(ShopRepository(graph.shopService))
        collect(model.state)
        model.onViewEvent(ShopOverviewViewEvents.RefreshShopOverviewItems)
        awaitUntil { model.state.value.data?.items?.isNotEmpty() == true }
        assertFalse(model.state.value.loadingError)
        val items = model.state.value.data!!.items
        assertEquals(listOf(ShopOverviewItemType.BUY, ShopOverviewItemType.EXTEND), items.map { it.type })
        assertEquals("Neue Saison 2025/26", items.first().title)
    }

    @Test
    fun overviewScreenShowsTheEntriesAndTheBuyEntryOpensBuyCard() {
        val model = ShopOverviewViewModel_Factory.newInstance(ShopRepository(graph.shopService))
        collect(model.state)
        model.onViewEvent(ShopOverviewViewEvents.RefreshShopOverviewItems)
        awaitUntil { model.state.value.data?.items?.isNotEmpty() == true }
        val data = model.state.value.data!!
        var buy = 0
        var extend = 0
        val screen = ComposeScreen.show {
            ShopOverviewContent(Modifier, data, navigateBuyCard = { buy++ }, navigateExtendCard = { extend++ }, navigateBuyGiftCard = {}, navigateUseGiftCard = {})
        }
        val texts = screen.texts()
        assertTrue(data.title in texts)
        // the description's HTML goes through the converter: its text shows without the tags
        assertTrue(texts.any { it.trim() == data.description.replace(Regex("<[^>]*>"), "").trim() })
        screen.click(data.items.first().title)
        assertEquals(1 to 0, buy to extend)
    }
}
