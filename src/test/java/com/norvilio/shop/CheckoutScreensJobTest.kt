package com.norvilio.shop

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginScreen
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginScreenSideEffect
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginViewModel_Factory
import com.norvilio.shop.ui.checkoutsuccess.ShopCheckoutSuccessScreen
import com.norvilio.shop.utils.Cart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ComposeScreen

/** J31 on screen: the checkout login's guest choice stores the cart for the web checkout; the success screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShopTestApp::class)
class CheckoutScreensJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = ShopTestGraph(context)

    @Test
    fun guestCheckoutOnTheLoginScreenStoresTheWebCart() {
        runBlocking { graph.shopRepository.updateShopContent() }
        val product = graph.shopRepository.shopNewBuyScreenState.value!!.segments.flatMap { it.products }
            .first { it.type == ShopProductType.YouthCardPurchase }
        graph.cartRepository.addCartItem(Cart.Item.BuyNewCard(product, selectedYouthAge = 2012))
        val model = ShopCheckoutLoginViewModel_Factory.newInstance(SavedStateHandle(), graph.interactors.postTemporaryCart, graph.cartRepository)
        val screen = ComposeScreen.show { ShopCheckoutLoginScreen(model = model) }
        val effects = ShopTestGraph.collect(model.sideEffect)
        screen.click(context.getString(R.string.checkout_pre_login_button_guest_continue))
        assertTrue(screen.waitUntil(15_000) { effects.isNotEmpty() })
        assertTrue(effects.single() is ShopCheckoutLoginScreenSideEffect.NavigateWebCheckout)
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
}
