/*
 * Drives the checkout choice screen. A guest checkout click turns the current cart into a
 * temporary-cart request and sends it through the service holder, while a login click emits
 * DismissEvent. Screen state is exposed as a read-only StateFlow, and one-off events as a
 * read-only SharedFlow.
 */
package app.events2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.toPayload
import app.content.Idle
import app.selmenix.ui.ExcursionUiKt
import app.dispatch.CartStore
import app.flow.collect.SwitchingFlowCollector
import app.alnorio.flow.ApiServiceHolder
import app.alnorio.flow.ServiceCallFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import shop.network.dto.PostTemporaryCartRequest

class CheckoutViewModel(
    savedStateHandle: SavedStateHandle,
    private val postTemporaryCart: ApiServiceHolder<PostTemporaryCartRequest, PostTemporaryCartHostResponse, PostTemporaryCartService>,
    private val cartRepository: CartStore,
) : ViewModel() {
    /**
     * The initial state has Idle progress before any guest checkout request is made.
     */
    private val mutableState = MutableStateFlow(ShopCheckoutLoginScreenDataState(Idle))
    val state = mutableState.asStateFlow()

    /**
     * With no replay and no buffer, emit waits until every current collector receives the event,
     * and an event emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<CheckoutEvent>()
    val events = mutableEvents.asSharedFlow()

    fun handleEvent(event: ExcursionUiKt) {
        when (event) {
            is GuestCheckoutClicked -> {
                // The cart is read once, at click time, so later cart changes do not alter this
                // request.
                val payload = cartRepository.state.value.toPayload()

                val request = PostTemporaryCartRequest(
                    items = payload.items,
                    tokens = payload.sessionTokens,
                )

                // Running in viewModelScope cancels the request when the view model is cleared.
                viewModelScope.launch {
                    // This flow is cold, so the service call runs only when it is collected below,
                    // once for each click.
                    val flow = flow {
                        val service = ServiceCallFlow(postTemporaryCart, request)
                        service.invoke(this)
                    }

                    // The collector updates this view model's state and events from the response
                    val flowCollector = SwitchingFlowCollector<PostTemporaryCartHostResponse, ProgressState>(this@CheckoutViewModel, 20)
                    flow.collect(flowCollector)
                }
            }

            is LoginClicked -> {
                // A coroutine is needed because emit is a suspend call.
                viewModelScope.launch {
                    mutableEvents.emit(DismissEvent)
                }
            }
        }
    }
}
