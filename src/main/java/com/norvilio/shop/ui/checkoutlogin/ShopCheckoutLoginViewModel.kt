/*
 * Handles the screen shown before checkout when no user is logged in. The screen sends clicks to
 * onTriggerEvent. A login click only emits a navigation side effect. A guest click builds a
 * request from the current cart and runs PostTemporaryCart, then maps each DataState2 it yields
 * either to the progress bar in state or to a one-off side effect.
 */
package com.norvilio.shop.ui.checkoutlogin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.network.dto.PostTemporaryCartRequest
import com.norvilio.shop.repo.CartRepository
import com.norvilio.shop.usecases.PostTemporaryCart
import com.norvilio.shop.utils.createCheckoutItems
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds only the progress bar state. It starts Idle, and only Loading results of the temporary
 * cart call change it.
 */
internal data class ShopCheckoutLoginScreenDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
)

internal sealed class ShopCheckoutLoginScreenEvents {
    data object LoginClicked : ShopCheckoutLoginScreenEvents()
    data object GuestCheckoutClicked : ShopCheckoutLoginScreenEvents()
}

internal sealed class ShopCheckoutLoginScreenSideEffect {
    data object NavigateLogin : ShopCheckoutLoginScreenSideEffect()
    data class NavigateWebCheckout(val id: String) : ShopCheckoutLoginScreenSideEffect()
    data object ShowTemporaryCartError : ShopCheckoutLoginScreenSideEffect()
}

/**
 * Before checkout without a login: login opens the login screen; the guest checkout stores the cart
 * as it is at the click (POST /temporary-shop-cart) and opens the web checkout for the returned cart
 * id, or shows the temporary cart error.
 */
@HiltViewModel
internal class ShopCheckoutLoginViewModel @Inject constructor(
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
    private val postTemporaryCart: PostTemporaryCart,
    private val cartRepository: CartRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(ShopCheckoutLoginScreenDataState())
    val state: StateFlow<ShopCheckoutLoginScreenDataState> = _state.asStateFlow()

    /**
     * This flow has no replay and no buffer. An effect emitted while nobody collects is not kept,
     * and emit waits until current collectors take it.
     */
    private val _sideEffect = MutableSharedFlow<ShopCheckoutLoginScreenSideEffect>()
    val sideEffect: SharedFlow<ShopCheckoutLoginScreenSideEffect> = _sideEffect.asSharedFlow()

    fun onTriggerEvent(event: ShopCheckoutLoginScreenEvents) {
        when (event) {
            ShopCheckoutLoginScreenEvents.LoginClicked -> viewModelScope.launch {
                _sideEffect.emit(ShopCheckoutLoginScreenSideEffect.NavigateLogin)
            }
            ShopCheckoutLoginScreenEvents.GuestCheckoutClicked -> {
                // The cart is read synchronously at the click, so items changed after this point
                // are not part of the request.
                val checkoutItems = cartRepository.cartData.value.createCheckoutItems()
                val request = PostTemporaryCartRequest(
                    checkoutItems = checkoutItems.items,
                    sessionTokens = checkoutItems.sessionTokens,
                )
                viewModelScope.launch {
                    // Loading copies its progress bar state into state, Data navigates with the id
                    // of the stored cart, and Error shows the error. Collection runs in
                    // viewModelScope, so it stops when the ViewModel is cleared.
                    postTemporaryCart.execute(request).collect { dataState ->
                        when (dataState) {
                            is DataState2.Loading -> _state.update { it.copy(progressBarState = dataState.progressBarState) }
                            is DataState2.Data -> _sideEffect.emit(ShopCheckoutLoginScreenSideEffect.NavigateWebCheckout(dataState.data.id))
                            is DataState2.Error -> _sideEffect.emit(ShopCheckoutLoginScreenSideEffect.ShowTemporaryCartError)
                        }
                    }
                }
            }
        }
    }
}
