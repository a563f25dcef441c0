package com.norvilio.shop

import com.norvilio.auth.TrackingTestApplication
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopProductType
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.shop.ui.buycard.ui.BuyCardScreenContent
import com.norvilio.shop.ui.buycard.ui.BuyCardScreenEvents
import com.norvilio.shop.ui.buycard.ui.BuyCardViewModel_Factory
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginScreen
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginViewModel_Factory
import com.norvilio.shop.ui.checkoutsuccess.ShopCheckoutSuccessScreen
import com.norvilio.shop.utils.Cart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J31 on screen: the checkout login's guest choice opens the web cart; the success screen; the buy card screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class CheckoutScreensJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = ShopTestGraph(context)

    @Test
    fun guestCheckoutOnTheLoginScreenOpensTheWebCart() {
        runBlocking { graph.shopRepository.updateShopContent() }
        val product = graph.shopRepository.shopNewBuyScreenState.value!!.segments.flatMap { it.products }
            .first { it.type == ShopProductType.YouthCardPurchase }
        graph.cartRepository.addCartItem(Cart.Item.BuyNewCard(product, selectedYouthAge = 2012))
        val model = ShopCheckoutLoginViewModel_Factory.newInstance(SavedStateHandle(), graph.interactors.postTemporaryCart, graph.cartRepository)
        val opened = mutableListOf<String>()
        var login = false
        val screen = ComposeScreen.show {
            ShopCheckoutLoginScreen(model = model, navigateLogin = { login = true }, navigateWebCheckout = { opened += it })
        }
        screen.click(context.getString(R.string.checkout_pre_login_button_guest_continue))
        assertTrue(screen.waitUntil { opened.isNotEmpty() })
        assertFalse(login)
        screen.click(context.getString(R.string.checkout_pre_login_button_next))
        assertTrue(screen.waitUntil { login })
    }

    @Test
    fun successScreenOfAPrivateNewCardOrderLeadsToTheCards() {
        var myCard = 0
        val screen = ComposeScreen.show { ShopCheckoutSuccessScreen(companyOrder = false, onlyRenewOrder = false, navigateMyCard = { myCard++ }) }
        val texts = screen.texts()
        assertTrue(context.getString(R.string.checkout_success_label_title) in texts)
        assertTrue(context.getString(R.string.checkout_success_label_card_limit_hint) in texts)
        screen.click(context.getString(R.string.checkout_success_button_title))
        assertEquals(1, myCard)
    }

    @Test
    fun buyCardScreenShowsTheProductsAndItsCartButtonFillsTheCart() {
        runBlocking { graph.shopRepository.updateShopContent() }
        val model = BuyCardViewModel_Factory.newInstance(graph.shopRepository, graph.cartRepository)
        val screen = ComposeScreen.show {
            val state by model.state.collectAsStateWithLifecycle()
            BuyCardScreenContent(state = state, onTriggerEvent = model::onTriggerEvent)
        }
        assertTrue(screen.waitUntil { model.state.value.productsForSegment.isNotEmpty() })
        val product = model.state.value.productsForSegment.first()
        assertTrue(screen.waitUntil { product.hint in screen.texts() })
        model.onTriggerEvent(BuyCardScreenEvents.AddCard(product))
        screen.click(context.getString(R.string.shop_bottom_sheet_filled_button_add_to_cart))
        assertTrue(screen.waitUntil { graph.cartRepository.cartData.value.cartItems.size == 1 })
        assertTrue(screen.waitUntil { context.getString(R.string.shop_success_overlay_label_title) in screen.texts() })
    }
}
