/*
 * Tests the renew-card view model on its own, without a screen, against the stub server through a
 * ShopTestGraph. Each test logs in, builds the model, collects its state, and sends
 * LoadCardOffers. It then waits for productsLoaded before sending any renew event, because the
 * later steps read renewData and the other-card state that this load fills. Every wait polls
 * model.state.value, so the events are only queued in order and the test reads their results as
 * they arrive.
 */
package com.norvilio.shop

import com.norvilio.auth.TrackingTestApplication
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.shop.ui.renewcard.ui.RenewCardScreenEvents
import com.norvilio.shop.ui.renewcard.ui.RenewCardScreenEvents.RenewOtherCardEvents
import com.norvilio.shop.ui.renewcard.ui.RenewCardViewModel_Factory
import com.norvilio.shop.ui.renewcard.ui.RenewOtherCardStateManager.UiState
import com.norvilio.shop.utils.Cart
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Renew: the user's own expired card, and someone else's card by number and birth date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class RenewCardJobTest {
    /**
     * JUnit makes a new instance of this class for each test, so every test gets its own context
     * lookup and a fresh ShopTestGraph with its own client and login.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = ShopTestGraph(context)

    /**
     * Builds the view model through the generated factory's newInstance with an empty
     * SavedStateHandle, and takes every interactor and repository from the one graph. The model
     * therefore talks to the server with the token the test saved into that graph.
     */
    private fun model() = with(graph.interactors) {
        RenewCardViewModel_Factory.newInstance(
            SavedStateHandle(), getRenewCardsData, getRenewProductForCard, verifyCard, retrieveCard,
            graph.cartRepository, graph.shopRepository,
        )
    }

    /**
     * Two wrong inputs in a row on one model: each must leave the number-input step with the
     * matching error text.
     */
    @Test
    fun aWrongNumberOrACardAlreadyChosenShowsTheCodesMessages() {
        // The demo account owns cards 4100000001-4100000003, which the second check relies on.
        graph.logInDemo()
        val model = model()
        collect(model.state)
        model.onTriggerEvent(RenewCardScreenEvents.LoadCardOffers)
        awaitUntil { model.state.value.productsLoaded }
        model.onTriggerEvent(RenewOtherCardEvents.RenewOtherCard)

        // Reuses the same model, so the second call starts from the first call's error state. It
        // sets the number, presses the check button and waits for an error to appear. It then
        // resolves that error against the context so it can be compared with the string resource.
        fun errorFor(number: String): String? {
            model.onTriggerEvent(RenewOtherCardEvents.OtherCardNumberChanged(number))
            model.onTriggerEvent(RenewOtherCardEvents.OnCheckCardNumberClicked)
            // The hard cast assumes the screen stays on CardNumberInput. If the state moves to any
            // other UiState, the cast throws ClassCastException instead of the wait timing out.
            awaitUntil { (model.state.value.renewOtherDataState.uiState as UiState.CardNumberInput).errorText != null }
            return (model.state.value.renewOtherDataState.uiState as UiState.CardNumberInput).errorText?.resolve(context)
        }
        // "12ab" is not a number any card has, so the check ends in the not-found message.
        assertEquals(context.getString(com.norvilio.shop.R.string.renew_additional_card_number_error_card_not_found), errorFor("12ab"))
        // A card of the user's own list is not fetched again.
        assertEquals(context.getString(com.norvilio.shop.R.string.renew_additional_error_card_already_added), errorFor("4100000003"))
    }

    /**
     * The account is created empty, so a renewal can only come from the other-card path.
     */
    @Test
    fun anotherPersonsCardIsAddedWhenTheAccountHoldsNoCards() {
        val email = AuthTestGraph.newAccount("renewother", "Start1234!")
        // The !! fails the test right here if the login returns null, before any token is saved.
        runBlocking { graph.auth.saveToken.execute(graph.auth.login.executeSuspended(LoginInfo.Password(email, "Start1234!"))!!) }
        val model = model()
        collect(model.state)
        model.onTriggerEvent(RenewCardScreenEvents.LoadCardOffers)
        awaitUntil { model.state.value.productsLoaded }
        model.onTriggerEvent(RenewOtherCardEvents.RenewOtherCard)
        model.onTriggerEvent(RenewOtherCardEvents.OtherCardNumberChanged("4100000003"))
        model.onTriggerEvent(RenewOtherCardEvents.OnCheckCardNumberClicked)
        // CardVerifyInput is the step after a number is accepted, where the holder's birth date is
        // asked for.
        awaitUntil { model.state.value.renewOtherDataState.uiState is UiState.CardVerifyInput }
        model.onTriggerEvent(RenewOtherCardEvents.OnBirthdayChanged(LocalDate(2001, 11, 20)))
        model.onTriggerEvent(RenewOtherCardEvents.OnRetrieveOtherClicked)

        // The wait also ends on a verify error, so a rejected birth date fails the assert below
        // with an empty list instead of a timeout.
        awaitUntil {
            model.state.value.renewData.isNotEmpty() ||
                (model.state.value.renewOtherDataState.uiState as? UiState.CardVerifyInput)?.errorText != null
        }
        // cardNumber is a Long, so the expected list uses 4100000003L. Exactly one entry must be
        // present: the card that was just fetched.
        assertEquals(listOf(4100000003L), model.state.value.renewData.map { it.card.cardNumber })
    }

    /**
     * Putting one card in the cart first means select-all must leave that card out.
     */
    @Test
    fun selectAllLeavesOutACardAlreadyInTheCart() {
        graph.logInDemo()
        val model = model()
        collect(model.state)
        model.onTriggerEvent(RenewCardScreenEvents.LoadCardOffers)
        awaitUntil { model.state.value.productsLoaded }
        // Only entries with a product can be renewed. The first of them is toggled and propagated,
        // which makes alreadyInCart hold exactly one card.
        val renewable = model.state.value.renewData.filter { it.product != null }
        model.onTriggerEvent(RenewCardScreenEvents.ToggleProduct(renewable.first()))
        model.onTriggerEvent(RenewCardScreenEvents.PropagateCart)
        awaitUntil { model.state.value.alreadyInCart.size == 1 }

        // Expected: every renewable card but the first. With renewable cards A, B and C and A
        // already in the cart, the cart must hold {B, C}. The comparison uses sets, so order does
        // not count.
        model.onTriggerEvent(RenewCardScreenEvents.ToggleAllProducts)
        awaitUntil { model.state.value.cart.isNotEmpty() }
        assertEquals(renewable.drop(1).map { it.card.cardNumber }.toSet(), model.state.value.cart.map { it.card.cardNumber }.toSet())
    }
}
