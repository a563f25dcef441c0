/*
 * Tests the purchases list and purchase detail view models and the detail screen, logged in as the
 * demo account. Their interactors come from MyCardsModule over the shop graph's client and dao.
 * The list pages through everything before the test reads it, and then picks a shop purchase with
 * a voucher item. That purchase is handed to the detail model through a SavedStateHandle
 * serialized like a navigation argument. The model's side effects carry receipt and voucher URLs.
 * The second test shows the same detail in a composed screen and checks that the receipt button
 * starts a view intent.
 */
package com.norvilio.shop

import com.norvilio.auth.TrackingTestApplication
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.mycard.di.MyCardsModule
import com.norvilio.mycard.purchases.detail.PurchaseDetailScreen
import com.norvilio.mycard.purchases.detail.PurchaseDetailScreenEvents
import com.norvilio.mycard.purchases.detail.PurchaseDetailViewModel_Factory
import com.norvilio.mycard.purchases.detail.PurchseDetailScreenSideEffect
import com.norvilio.mycard.purchases.list.ListState
import com.norvilio.mycard.purchases.list.PurchasesListScreenEvents
import com.norvilio.mycard.purchases.list.PurchasesListScreenSideEffect
import com.norvilio.mycard.purchases.list.PurchasesListViewModel_Factory
import com.norvilio.navigation.navtypes.PurchaseNavType
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** The purchases list (both kinds, paged), a purchase's detail, its invoice and voucher links; the detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class PurchasesJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = ShopTestGraph(context)
    /**
     * Built over the graph's client and dao so these interactors run as whoever the graph has
     * logged in.
     */
    private val cards = MyCardsModule.provideMyCardsInteractors(graph.client, graph.dao, context)

    @Test
    fun purchasesListDetailInvoiceAndVoucher() {
        graph.logInDemo()
        val list = PurchasesListViewModel_Factory.newInstance(SavedStateHandle(), cards.getPurchasesPage, cards.downloadPurchaseReceipt)
        val listEffects = collect(list.sideEffect)
        // PAGINATION_EXHAUST means every page is loaded, so purchases holds the full list.
        awaitUntil { list.state.value.listState == ListState.PAGINATION_EXHAUST }
        val purchases = list.state.value.purchases
        assertEquals(1, purchases.filterIsInstance<Purchase.Legacy>().size)
        // Newest first; the seed's two shop purchases keep their order (checkouts of other tests may come before).
        val orders = purchases.filterIsInstance<Purchase.Stripe>().map { it.orderNumber }
        // indexOf gives -1 when an order is missing. If the older order is absent the range 0
        // until -1 is empty, and if the newer one is absent -1 is outside any range. So both must
        // exist, newer first.
        assertTrue(orders.indexOf("NR-2025-001001") in 0 until orders.indexOf("NR-2024-000950"))
        // The last page was shorter than a page: asking for more loads nothing.
        list.onTriggerEvent(PurchasesListScreenEvents.LoadNextPage)
        // Checked at once: an exhausted list doesn't start a new load.
        assertEquals(ListState.PAGINATION_EXHAUST, list.state.value.listState)

        val voucherPurchase = purchases.filterIsInstance<Purchase.Stripe>().first { p -> p.items.any { it.isVoucher } }
        list.onTriggerEvent(PurchasesListScreenEvents.DownloadPurchaseReceipt(voucherPurchase))
        awaitUntil { listEffects.isNotEmpty() }
        // single demands exactly one effect, and its URL must be an http link.
        assertTrue((listEffects.single() as PurchasesListScreenSideEffect.DownloadInvoiceReceipt).url.startsWith("http"))

        // The purchase is serialized as the detail route's purchase argument, as navigation would
        // pass it.
        val handle = SavedStateHandle(mapOf("purchase" to PurchaseNavType().serializeAsValue(voucherPurchase.toNavArg())))
        val detail = PurchaseDetailViewModel_Factory.newInstance(handle, cards.downloadPurchaseReceipt, cards.downloadVoucher)
        // The round trip through the argument must give back an equal purchase.
        assertEquals(voucherPurchase, detail.state.value.purchase)
        val detailEffects = collect(detail.sideEffect)
        detail.onTriggerEvent(PurchaseDetailScreenEvents.DownloadVoucher(voucherPurchase.items.first { it.isVoucher }.id))
        detail.onTriggerEvent(PurchaseDetailScreenEvents.DownloadReceipt)
        // Both downloads are awaited without assuming the order of their effects, hence the any
        // checks below.
        awaitUntil { detailEffects.size == 2 }
        assertTrue(detailEffects.any { it is PurchseDetailScreenSideEffect.DownloadVoucher && it.url.startsWith("http") })
        assertTrue(detailEffects.any { it is PurchseDetailScreenSideEffect.DownloadPurchseReceipt && it.url.startsWith("http") })
    }

    @Test
    fun detailScreenShowsTheOrderAndOpensItsReceipt() {
        graph.logInDemo()
        val list = PurchasesListViewModel_Factory.newInstance(SavedStateHandle(), cards.getPurchasesPage, cards.downloadPurchaseReceipt)
        awaitUntil { list.state.value.listState == ListState.PAGINATION_EXHAUST }
        val purchase = list.state.value.purchases.filterIsInstance<Purchase.Stripe>().first { p -> p.items.any { it.isVoucher } }
        val handle = SavedStateHandle(mapOf("purchase" to PurchaseNavType().serializeAsValue(purchase.toNavArg())))
        val detail = PurchaseDetailViewModel_Factory.newInstance(handle, cards.downloadPurchaseReceipt, cards.downloadVoucher)
        // Composes the detail screen around the model, with an empty back action.
        val screen = ComposeScreen.show { PurchaseDetailScreen(model = detail, onBackClicked = {}) }
        // Some rendered text must contain the order number.
        assertTrue(screen.texts().any { purchase.orderNumber!! in it })
        // The receipt's URL goes to the browser through ACTION_VIEW.
        screen.click(context.getString(com.norvilio.mycard.R.string.purchase_details_button_title))
        val activity = shadowOf(screen.activity)
        // waitUntil's result is asserted, so a timeout fails the test here.
        assertTrue(screen.waitUntil { activity.peekNextStartedActivity() != null })
        // nextStartedActivity takes the intent off the queue that peekNextStartedActivity only
        // looked at.
        val intent = activity.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("http"))
    }
}
