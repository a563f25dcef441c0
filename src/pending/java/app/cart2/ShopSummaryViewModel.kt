/*
 * Holds the shop summary screen state and turns UI events into changes in the cart store and in
 * local promo state. Five flows are combined into one StateFlow: progress, the cart store's state,
 * promo options, promo code input and a pending promo selection. onEvent is the single entry
 * point. It either updates the local MutableStateFlows, calls CartStore, or starts flows in
 * viewModelScope whose results go to handler objects. One-time outcomes go out on a separate
 * SharedFlow: promo snackbars, checkout start and the invalid item to show. A promo selection,
 * once set, is cleared when it is confirmed or dismissed. Its session token is always handed to
 * the store, either with the promo or on its own.
 */
package app.cart2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.BeginCheckoutEvent
import app.analytics.TrackingListener
import app.analytics.ViewCartEvent
import app.auth.session.PreferencesFlowProvider
import app.core.TaggedHolder
import app.dispatch.CartStore
import app.items.BuyGiftcardItem
import app.items.BuyNewCard
import app.items.CartItem
import app.items.ExtendCard
import app.alnorio.flow.PageServiceHolder
import app.alnorio.flow.ProductRepositoryHolder
import com.norvilio.core.ProgressBarState
import app.checkout.PromoDataState
import app.checkout.PromoSelectionState
import com.norvilio.shop.ui.screens.summary.ui.ShopSummaryScreenDataState
import app.items.Cart
import kotlinx.collections.immutable.persistentHashSetOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ShopSummaryViewModel(
    savedStateHandle: SavedStateHandle,
    private val getToken: PreferencesFlowProvider,
    private val checkProduct: PageServiceHolder,
    private val cartRepository: CartStore,
    private val getAdditionalProducts: ProductRepositoryHolder,
) : ViewModel(), TrackingListener by TaggedHolder(5) {

    private val progressBarState = MutableStateFlow<ProgressBarState>(ProgressBarState.Idle)

    /**
     * This holds the raw list. It is passed through toCartItems every time a screen state is
     * built.
     */
    val promoOptions = MutableStateFlow<List<CartItem>>(listOf())
    val promoCodeState = MutableStateFlow(
        PromoDataState(
            code = "",
            promoOpen = false,
        )
    )

    val promoSelectionState: MutableStateFlow<PromoSelectionState?> = MutableStateFlow(null)

    /**
     * combine rebuilds the state whenever any of the five flows emits. SharingStarted.Lazily
     * starts upstream collection at the first subscriber and keeps it running for as long as
     * viewModelScope lives. The initial value reads each flow's current value the same way
     * createShopScreenDataState does, so early collectors see a consistent state.
     */
    val screenState: StateFlow<ShopSummaryScreenDataState> = combine(
        progressBarState,
        cartRepository.state,
        promoOptions,
        promoCodeState,
        promoSelectionState,
        ::createShopScreenDataState
    ).stateIn(
        viewModelScope, SharingStarted.Lazily, ShopSummaryScreenDataState(
            progressBarState = progressBarState.value,
            cart = cartRepository.state.value,
            additionalProducts = promoOptions.value.toCartItems(),
            promoCodeData = promoCodeState.value,
            promoCodesValidationData = promoSelectionState.value,
        )
    )

    // one time events
    private val mutableEvents = MutableSharedFlow<CheckoutEventBase>()
    /**
     * The flow is built with no replay or buffer. An event emitted while nothing is collecting is
     * dropped, and emit suspends until every current collector has received it.
     */
    val events = mutableEvents.asSharedFlow()

    private fun createShopScreenDataState(
        progressBarState: ProgressBarState,
        cart: Cart.Data,
        additionalProducts: List<CartItem>,
        promoCodeData: PromoDataState,
        promoCodesValidationData: PromoSelectionState?,
    ) = ShopSummaryScreenDataState(
        progressBarState = progressBarState,
        cart = cart,
        additionalProducts = additionalProducts.toCartItems(),
        promoCodeData = promoCodeData,
        promoCodesValidationData = promoCodesValidationData,
    )

    fun onEvent(event: CheckoutEventBase) {
        when (event) {
            is RemoveCartItemAction -> {
                // The event records the removed item's price and its itemCount as a one-element
                // list.
                trackEvent(
                    ViewCartEvent(
                        value = event.item.product().price,
                        items = listOf(event.item.itemCount())
                    )
                )
                cartRepository.removeItem(event.item)
                // This runs after removal, so it sees the cart without the item.
                repair()
            }

            is AddPromoCodeAction -> {
                // Each AddPromoCodeAction starts a new collection. Repeated submissions run at the
                // same time, and their results all go to PromoCodeCheckResult.
                cartRepository.checkPromoCode(event.promoCode)
                    .onEach(PromoCodeCheckResult(promoCode = event.promoCode))
                    .launchIn(viewModelScope)
            }
            is UpdatePromoCodeCondition -> {
                // Only the typed code changes. promoOpen is kept as it was.
                promoCodeState.update { state ->
                    state.copy(
                        code = event.code,
                    )
                }
            }

            is UpdateItemAction -> cartRepository.replaceItem(item = event.item)
            is CheckPromoApplicableAction -> {
                // A false result means the item has no coupon, so the item is just replaced with
                // onlyDigital set. On true, either a check was launched or, for a digital item
                // without a digitalProduct, nothing happens at all.
                if (!checkAndUpdateCartItem(
                        item = event.item,
                        useCase = checkProduct,
                        digital = event.digital
                    )
                )
                    trySelectProduct(event.item, event.digital)
            }

            is LoadAdditionalProducts -> loadAdditionalProducts(useCase = getAdditionalProducts)

            CheckoutClicked -> onCheckout()
            is IncludeAdditionalProductAction -> {
                cartRepository.setProductSelected(event.shopProduct, event.include)
            }

            TrackViewCart -> {
                // The payload's first value is the total and its second is the item list, which
                // BeginCheckoutEvent also uses.
                val payload = cartRepository.state.value.viewCartPayload()
                trackEvent(ViewCartEvent(value = payload.first, items = payload.second))
            }

            PromoSelectionConfirmed -> {
                // Nothing happens when no selection is pending.
                promoSelectionState.value?.let { selection ->
                    val promoResponse = selection.promoResponse
                    val selectedItem = selection.validationOptionSelected
                    // When an option is chosen, the code input is cleared first. The option's
                    // product id must then match an applicable product, and that product's
                    // productCode must match an available validation option. If either lookup
                    // fails, the same error is logged and no promo is added.
                    if (selectedItem != null) {
                        promoCodeState.update { it.copy(code = "") }
                        val applicableProduct = promoResponse.applicableProducts.firstOrNull {
                            it.productId == selectedItem.product().id
                        }
                        if (applicableProduct == null) {
                            Timber.e("Selected promo option not found")
                        } else {
                            val option = promoResponse.validationOptions.firstOrNull {
                                it.available && it.product.code == applicableProduct.productCode
                            }
                            if (option == null) {
                                Timber.e("Selected promo option not found")
                            } else {
                                // The promo is keyed by the selected cart item's id, and the
                                // coupon and sessionToken come from the same response.
                                cartRepository.addPromoCode(
                                    item = mapOf(selectedItem.id() to option.product),
                                    code = promoResponse.coupon,
                                    sessionToken = promoResponse.sessionToken
                                )
                                viewModelScope.launch {
                                    mutableEvents.emit(
                                        ShowPromoAddedSnackbar(
                                            coupon = promoResponse.coupon,
                                            cartId = cartRepository.state.value.id.id
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // When no option was chosen, only the response's session token is kept.
                        cartRepository.addSessionTokens(listOf(promoResponse.sessionToken))
                    }
                    // This runs on every path once a selection existed, including when a lookup
                    // failed.
                    promoSelectionState.value = null
                }
            }

            is ChangePromoSelectedItemAction -> {
                promoSelectionState.update {
                    // When the selection is null, it stays null, so this never creates a
                    // selection.
                    it?.copy(
                        validationOptionSelected = event.item
                    )
                }
            }

            PromoSelectionDismissed -> {
                // getAndUpdate swaps in null and returns the old value atomically. The session
                // token is therefore added only once, even if the dismiss event arrives twice.
                promoSelectionState.getAndUpdate { null }?.let {
                    cartRepository.addSessionTokens(listOf(it.promoResponse.sessionToken))
                }
            }

            is RemovePromoCodeAction -> {
                cartRepository.removePromoCode(event.code)
            }

            is SetPromoOpenState -> {
                promoCodeState.update {
                    it.copy(promoOpen = event.open)
                }
            }
        }
    }

    private fun loadAdditionalProducts(useCase: ProductRepositoryHolder) {
        // The holder is invoked as a function, and its emissions are collected in viewModelScope
        // by InitialStateLoader.
        useCase()
            .onEach(InitialStateLoader())
            .launchIn(viewModelScope)
    }

    // false when the item has no coupon to check; true when the check was started or cannot be made
    private fun checkAndUpdateCartItem(
        item: CartItem,
        useCase: PageServiceHolder,
        digital: Boolean
    ): Boolean {
        // An item without a coupon returns false, which makes the caller fall back to
        // trySelectProduct.
        val productToCheck = item.coupon() ?: return false
        // A digital check uses the digital product's id. If the product has no digital variant,
        // the method returns true without checking, so the item is left unchanged.
        val productCodeToCheck: String =
            if (digital) item.product().digitalProduct?.id ?: return true
            else item.product().id

        // The session token of every promo code already in the cart is sent along with the check.
        val sessionTokens: List<String> =
            cartRepository.state.value.promoCodes.map { it.value.sessionToken }
        useCase(
            code = productToCheck.label(),
            productId = productCodeToCheck,
            sessionTokens = sessionTokens
        ).onEach(ApplyPromoCodeResult( item = item, digital = digital))
            .launchIn(viewModelScope)
        return true
    }

    private fun trySelectProduct(item: CartItem, digital: Boolean) {
        // This when expression has no else branch, so these three types cover every CartItem. Only
        // BuyNewCard and BuyGiftcardItem also reset pomoCheckLoading.
        val newItem = when (item) {
            is BuyNewCard -> item.copy(onlyDigital = digital, pomoCheckLoading = false)
            is BuyGiftcardItem -> item.copy(onlyDigital = digital, pomoCheckLoading = false)
            is ExtendCard -> item.copy(onlyDigital = digital)
        }
        cartRepository.replaceItem(
            item = newItem
        )
    }

    private fun onCheckout() {
        cartRepository.refreshItems()
        // The validity check runs only after refreshItems has been called.
        val allOrderValid = cartRepository.checkoutState.isValid()
        if (allOrderValid) {
            val payload = cartRepository.state.value.viewCartPayload()
            trackEvent(
                BeginCheckoutEvent(
                    value = payload.first,
                    items = payload.second
                )
            )
            viewModelScope.launch {
                // isUserAuthenticated is called inside the coroutine, so the check and the emit
                // happen off the caller's path.
                val userLoggedIn = getToken.isUserAuthenticated()
                mutableEvents.emit(
                    CheckoutSuccessCard(null).starting(userLoggedIn, !userLoggedIn)
                )
            }
        } else {
            // Only the first invalid cart item is emitted. If checkoutState is invalid but every
            // item passes isValid, no event is sent.
            cartRepository.state.value.cartItems
                .firstOrNull { !it.isValid() }
                ?.let { item ->
                    viewModelScope.launch {
                        mutableEvents.emit(
                            SelectedItemEmitter(
                                item = item
                            )
                        )
                    }
                }
        }
    }

    // clear the selected additional products once the cart is empty
    private fun repair() {
        val cartItems = cartRepository.state.value.cartItems
        // The selected additional products are replaced with an empty persistent set only when no
        // cart items remain. Other storage fields are copied unchanged.
        if (cartItems.isEmpty()) cartRepository.storage.state.update { old -> old.copy(additionalProducts = persistentHashSetOf()) }
    }
}
