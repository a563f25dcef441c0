/*
 * Tests the shop checkout view model's form checks and its handling of a failed payment. A demo
 * login and one adult card in the cart come first. The model then fills the email from the
 * logged-in user, validates the form on InitTransaction, and scrolls to the first failing field.
 * Once the form passes, it emits InitializePayment, and the test feeds the payment sheet's result
 * back as an event.
 */
package com.norvilio.shop

import com.norvilio.auth.TrackingTestApplication
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.marketing.consent.di.MarketingConsentModule
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.ui.checkout.ui.CheckoutFormFieldId
import com.norvilio.shop.ui.checkout.ui.ShopCheckoutScreenEvents.*
import com.norvilio.shop.ui.checkout.ui.ShopCheckoutScreenSideEffect
import com.norvilio.shop.ui.checkout.ui.ShopCheckoutViewModel
import com.norvilio.shop.ui.checkout.ui.ShopCheckoutViewModel_Factory
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginScreenEvents
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginScreenSideEffect
import com.norvilio.shop.ui.checkoutlogin.ShopCheckoutLoginViewModel_Factory
import com.norvilio.shop.utils.Cart
import com.stripe.android.paymentsheet.PaymentSheetResult
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.StubBackend

/**
 * Checkout: the guest cart for the web checkout, and the checkout form sent as a payment
 * session. Stripe's servers can't be reached here: the payment sheet's answer is the test's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class CheckoutJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = ShopTestGraph(context)

    private fun cartWithAnAdultCard() {
        runBlocking { graph.shopRepository.updateShopContent() }
        // !! fails when no buy screen state was loaded; the first adult card product is taken from
        // across all segments.
        val product = graph.shopRepository.shopNewBuyScreenState.value!!.segments.flatMap { it.products }
            .first { it.type == ShopProductType.AdultCardPurchase }
        graph.cartRepository.addCartItem(Cart.Item.BuyNewCard(product))
    }

    /**
     * Marketing visibility is built from the graph's client, the same client the other interactors
     * use.
     */
    private fun checkout(): ShopCheckoutViewModel = ShopCheckoutViewModel_Factory.newInstance(
        SavedStateHandle(), graph.interactors.initTransaction, graph.auth.getLoggedInUserEmail,
        MarketingConsentModule.provideGetMarketingVisibility(MarketingConsentModule.provideMarketingConsentInteractors(graph.client)),
        graph.cartRepository,
    )

    @Test
    fun missingRequiredFieldsShowTheirMessagesAndAFailedPaymentShowsTheErrorDialog() {
        graph.logInDemo()
        cartWithAnAdultCard()
        val model = checkout()
        collect(model.state)
        val effects = collect(model.sideEffect)
        // Waiting for the prefilled email keeps the later events from racing the model's own
        // start-up update.
        awaitUntil { model.state.value.checkoutFormData.email.isNotEmpty() }
        // A digit in the first name breaks the numbers rule, while the zip code and terms consent
        // are never set; the last name is valid.
        listOf(SetFirstname("Maria2"), SetLastname("Muster"), SetAddressLine1("Hauptstraße"), SetAddressLine2("1"), SetCity("Wien"))
            .forEach(model::onTriggerEvent)
        model.onTriggerEvent(InitTransaction)
        // The side effect appears only after validation has finished, so the form errors can be
        // read next.
        awaitUntil { effects.isNotEmpty() }
        val form = model.state.value.checkoutFormData
        assertEquals(context.getString(com.norvilio.shop.R.string.general_error_label_numbers_not_allowed), form.firstnameError?.resolve(context))
        assertEquals(context.getString(com.norvilio.shop.R.string.edit_card_error_zip_code), form.zipcodeError?.second?.resolve(context))
        assertEquals(context.getString(com.norvilio.shop.R.string.checkout_error_agb), form.termsConsentError?.resolve(context))
        assertNull(form.lastnameError)
        // The list scrolls to the first failing field in the form's order.
        assertEquals(ShopCheckoutScreenSideEffect.ScrollToField(CheckoutFormFieldId.personFirstname), effects.single())

        // Correcting the fields clears their messages; Stripe unreachable: the payment fails.
        listOf(SetFirstname("Maria"), SetZipcode("1010"), SetTermsConsent(true)).forEach(model::onTriggerEvent)
        model.onTriggerEvent(InitTransaction)
        // InitializePayment means the corrected form passed and the transaction was set up.
        awaitUntil { effects.any { it is ShopCheckoutScreenSideEffect.InitializePayment } }
        model.onTriggerEvent(OnPaymentSheetResult(PaymentSheetResult.Failed(IllegalStateException("unreachable"))))
        // The error dialog is an effect, checked by membership in the recorded list.
        awaitUntil { ShopCheckoutScreenSideEffect.ShowPaymentErrorDialog in effects }
        // The failed payment leaves the cart as it was.
        assertTrue(graph.cartRepository.cartData.value.cartItems.isNotEmpty())
    }
}
