/*
 * Sends a checkout request built from the form and the current cart through initTransaction, and
 * routes every emitted result to a SwitchingFlowCollector tied to this view model. Each
 * updateFormView call launches its own coroutine in viewModelScope, and onCompleted runs when that
 * flow ends, whether normally, by error or by cancellation.
 */
package app.cardmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.ActionThunk
import app.auth.session.PreferencesHolder
import app.checkout2.CheckoutFormDataState
import app.dispatch.CartStore
import app.flow.collect.SwitchingFlowCollector
import app.items.Cart
import app.marketing.consent.ConsentServiceHolder
import app.alnorio.flow.RecordContext
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal class BusinessCheckoutViewModel(
    savedStateHandle: SavedStateHandle,
    private val initTransaction: RecordContext,
    getLoggedInUserEmail: PreferencesHolder,
    getMarketingVisibility: ConsentServiceHolder,
    private val cartRepository: CartStore
) : ShopCheckoutViewModel(
    getLoggedInUserEmail = getLoggedInUserEmail,
    getMarketingVisibility = getMarketingVisibility,
    cartRepository = cartRepository
) {
    override fun updateFormView(
        formData: CheckoutFormDataState,
        onCompleted: ActionThunk
    ) {
        // The cast throws ClassCastException when the cart store holds anything but a Cart, before
        // any request is built or launched.
        val cartItems = cartRepository.state.value as Cart
        val params = buildCheckoutRequest(
            formData = formData,
            cartItems = cartItems
        )

        viewModelScope.launch {
            initTransaction.execute(
                request = params
            ).onCompletion {
                onCompleted.invoke()
            }.collect(
                // 19 selects the shared collector's handling for this view model
                SwitchingFlowCollector(
                    this@BusinessCheckoutViewModel,
                    19
                )
            )
        }
    }
}
