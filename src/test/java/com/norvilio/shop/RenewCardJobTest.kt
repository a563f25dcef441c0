package com.norvilio.shop

import com.norvilio.auth.TrackingTestApplication
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.awaitUntil
import com.norvilio.auth.AuthTestGraph.Companion.collect
import com.norvilio.shop.ui.renewcard.ui.RenewCardScreenEvents
import com.norvilio.shop.ui.renewcard.ui.RenewCardScreenEvents.RenewOtherCardEvents
import com.norvilio.shop.ui.renewcard.ui.RenewCardViewModel_Factory
import com.norvilio.shop.ui.renewcard.ui.RenewOtherCardStateManager.UiState
import com.norvilio.shop.utils.Cart
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J31 renew: the user's own expired card, and someone else's card by number and birth date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class RenewCardJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = ShopTestGraph(context)

    private fun model() = with(graph.interactors) {
        RenewCardViewModel_Factory.newInstance(
            SavedStateHandle(), getRenewCardsData, getRenewProductForCard, verifyCard, retrieveCard,
            graph.cartRepository, graph.shopRepository,
        )
    }

    @Test
    fun aWrongNumberOrACardAlreadyChosenShowsTheCodesMessages() {
        graph.logInDemo()
        val model = model()
        collect(model.state)
        model.onTriggerEvent(RenewCardScreenEvents.LoadCardOffers)
        awaitUntil { model.state.value.productsLoaded }
        model.onTriggerEvent(RenewOtherCardEvents.RenewOtherCard)

        fun errorFor(number: String): String? {
            model.onTriggerEvent(RenewOtherCardEvents.OtherCardNumberChanged(number))
            model.onTriggerEvent(RenewOtherCardEvents.OnCheckCardNumberClicked)
            awaitUntil { (model.state.value.renewOtherDataState.uiState as UiState.CardNumberInput).errorText != null }
            return (model.state.value.renewOtherDataState.uiState as UiState.CardNumberInput).errorText?.resolve(context)
        }
        assertEquals(context.getString(com.norvilio.shop.R.string.renew_additional_card_number_error_card_not_found), errorFor("12ab"))
        // A card of the user's own list is not fetched again.
        assertEquals(context.getString(com.norvilio.shop.R.string.renew_additional_error_card_already_added), errorFor("4100000003"))
    }
}
