/*
 * Tests buying cards into the cart and the cart summary's promo codes against one ShopTestGraph.
 * buyAdultCards loads the shop content and selects adult cards in a buy model. It then propagates
 * the selection into the graph's cartRepository, which the summary model reads from. Assertions
 * check the cart repository directly as well as the models' state and side effects. The second
 * test goes on from an emptied cart to the 49-card limit per product.
 */
package com.norvilio.shop

import com.norvilio.auth.TrackingTestApplication
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.shop.domain.PromoCode
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.ui.buycard.ui.BuyCardScreenEvents
import com.norvilio.shop.ui.buycard.ui.BuyCardViewModel_Factory
import com.norvilio.shop.ui.summary.ui.ShopSummaryScreenEvents
import com.norvilio.shop.ui.summary.ui.ShopSummaryScreenSideEffect
import com.norvilio.shop.ui.summary.ui.ShopSummaryViewModel_Factory
import com.norvilio.shop.utils.Cart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buy cards (products and quantities into the cart) and the cart summary with promo codes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class BuyCardAndSummaryJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = ShopTestGraph(context)

    /**
     * Each call builds a new buy model, so the selection starts from zero while the cart
     * repository keeps what earlier calls propagated.
     */
    private fun buyAdultCards(count: Int) {
        runBlocking { graph.shopRepository.updateShopContent() }
        val model = BuyCardViewModel_Factory.newInstance(graph.shopRepository, graph.cartRepository)
        // Keeps a collector on the state while the test waits on its value.
        collect(model.state)
        awaitUntil { model.state.value.productsForSegment.isNotEmpty() }
        val adult = model.state.value.productsForSegment.first { it.type == ShopProductType.AdultCardPurchase }
        repeat(count) { model.onTriggerEvent(BuyCardScreenEvents.AddCard(adult)) }
        // Waiting for the full count makes sure every AddCard has landed before the selection goes
        // to the cart.
        awaitUntil { model.state.value.cart[adult] == count }
        model.onTriggerEvent(BuyCardScreenEvents.PropagateCart)
    }

    /**
     * Every summary model shares the graph's cartRepository, so it sees what buyAdultCards put
     * there.
     */
    private fun summary() = ShopSummaryViewModel_Factory.newInstance(
        SavedStateHandle(), graph.auth.getToken, graph.interactors.checkProduct, graph.cartRepository,
        graph.interactors.getAdditionalProducts,
    )

    @Test
    fun anUnknownPromoCodeShowsTheGeneralErrorAndChangesNothing() {
        buyAdultCards(1)
        val model = summary()
        collect(model.state)
        val effects = collect(model.sideEffect)
        model.onTriggerEvent(ShopSummaryScreenEvents.AddPromoCode(PromoCode("GIBTSNICHT99")))
        awaitUntil { effects.isNotEmpty() }
        // single demands exactly one effect, the snackbar, and the cast fails for any other
        // effect.
        val shown = effects.single() as ShopSummaryScreenSideEffect.ShowSnackbar
        assertEquals(context.getString(com.norvilio.shop.R.string.general_error_label_description), shown.message.resolve(context))
        // The rejected code leaves the active promo codes empty.
        assertTrue(graph.cartRepository.cartData.value.activePromoCodes.isEmpty())
    }

    @Test
    fun aCouponStaysWhileOneOfItsItemsIsInTheCartAndMoreThan49CardsAreRefused() {
        buyAdultCards(2)
        val model = summary()
        collect(model.state)
        model.onTriggerEvent(ShopSummaryScreenEvents.AddPromoCode(PromoCode("SOMMER10")))
        awaitUntil { graph.cartRepository.cartData.value.activePromoCodes.isNotEmpty() }
        // Destructuring needs at least two cart items; buying two adult cards provides them.
        val (first, second) = graph.cartRepository.cartData.value.cartItems
        model.onTriggerEvent(ShopSummaryScreenEvents.RemoveCartItem(first))
        // The coupon stays after the first removal because the second card is still in the cart.
        assertEquals(1, graph.cartRepository.cartData.value.activePromoCodes.size)
        model.onTriggerEvent(ShopSummaryScreenEvents.RemoveCartItem(second))
        assertTrue(graph.cartRepository.cartData.value.activePromoCodes.isEmpty())

        // Cart and selection together hold at most 49 cards of one product.
        buyAdultCards(48)
        val buy = BuyCardViewModel_Factory.newInstance(graph.shopRepository, graph.cartRepository)
        collect(buy.state)
        awaitUntil { buy.state.value.productsForSegment.isNotEmpty() }
        val adult = buy.state.value.productsForSegment.first { it.type == ShopProductType.AdultCardPurchase }
        buy.onTriggerEvent(BuyCardScreenEvents.AddCard(adult))
        awaitUntil { buy.state.value.cart[adult] == 1 }
        buy.onTriggerEvent(BuyCardScreenEvents.AddCard(adult))
        awaitUntil { buy.state.value.showOverflowSnackbar }
        // The refused add leaves the selection at 1.
        assertEquals(1, buy.state.value.cart[adult])
    }
}
