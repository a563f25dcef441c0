package com.norvilio.shop

import androidx.test.core.app.ApplicationProvider
import com.norvilio.shop.ShopTestGraph.Companion.awaitUntil
import com.norvilio.shop.ShopTestGraph.Companion.collect
import com.norvilio.shop.repo.ShopRepository
import com.norvilio.shop.ui.overview.ui.ShopOverviewItemType
import com.norvilio.shop.ui.overview.ui.ShopOverviewViewEvents
import com.norvilio.shop.ui.overview.ui.ShopOverviewViewModel_Factory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J31 overview: the shop page's entries from GET /shop-page/app-content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShopTestApp::class)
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
}
