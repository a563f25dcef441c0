/*
 * Builds a checkout request from the form and the current cart state, runs it through
 * initTransaction and hands every ResultState to a CheckoutResultCollector bound to this view
 * model. Each updateFormView call launches its own coroutine in viewModelScope, and onCompleted
 * runs when that flow ends, whether normally, by error or by cancellation.
 */
package app.cardmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.ActionThunk
import app.auth.session.PreferencesHolder
import app.checkout2.CheckoutFormDataState
import app.content.ResultState
import app.dispatch.CartStore
import app.marketing.consent.ConsentServiceHolder
import app.alnorio.flow.LoadContext
import shop.network.dto.InitCheckoutResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * cartRepository stays public because CheckoutResultCollector reads its state to compute the
 * analytics total and item list.
 */
internal class CheckoutViewModel(
    savedStateHandle: SavedStateHandle,
    private val initTransaction: LoadContext,
    getLoggedInUserEmail: PreferencesHolder,
    getMarketingVisibility: ConsentServiceHolder,
    val cartRepository: CartStore
) :
    ShopCheckoutViewModel(
        getLoggedInUserEmail = getLoggedInUserEmail,
        getMarketingVisibility = getMarketingVisibility,
        cartRepository = cartRepository
    ) {

    override fun updateFormView(
        formData: CheckoutFormDataState,
        onCompleted: ActionThunk
    ) {
        // Unlike the business variant, the state is passed on without a Cart cast.
        val cartItems = cartRepository.state.value

        val params = buildCheckoutRequest(
            formData = formData,
            cartItems = cartItems
        )

        viewModelScope.launch {
            val transaction: Flow<ResultState<InitCheckoutResponse>> =
                initTransaction.execute(
                    request = params
                )

            transaction.onCompletion {
                onCompleted.invoke()
            }.collect(
                collector = CheckoutResultCollector(
                    viewModel = this@CheckoutViewModel
                )
            )
        }
    }
}
