/*
 * Drives the shop cart summary screen by merging cart data from the repository with locally held
 * loading, add-on product and promo state into one screen state, and by turning UI events into
 * repository calls, analytics events and one-off side effects. Every event enters through
 * onTriggerEvent, which either updates the cart repository directly or starts a coroutine flow
 * whose results write back into the private state flows. Promo codes follow two paths: a retrieved
 * coupon is either applied straight to the cart or parked in promoSelection until the user picks a
 * renewable item. Session tokens from coupon retrieval are released whenever a coupon ends up
 * unused.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.auth.interactors.GetToken
import com.norvilio.core.DataState
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.shop.R
import com.norvilio.shop.domain.ApplicableCouponData
import com.norvilio.shop.domain.CouponRetrieve
import com.norvilio.shop.domain.CouponRetrieveItem
import com.norvilio.shop.domain.PromoCode
import com.norvilio.shop.domain.PromoDataState
import com.norvilio.shop.domain.PromoSelectionState
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.repo.CartRepository
import com.norvilio.shop.usecases.CheckProduct
import com.norvilio.shop.usecases.GetAdditionalProducts
import com.norvilio.shop.utils.Cart
import com.norvilio.ui_core.snackbar.SnackbarStyle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class ShopSummaryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getToken: GetToken,
    private val checkProduct: CheckProduct,
    private val cartRepository: CartRepository,
    private val getAdditionalProducts: GetAdditionalProducts
) : ViewModel(), Trackable by TrackableImpl() {
    /**
     * Shared by coupon retrieval and add-on product loading, so whichever flow reports last
     * decides the progress state shown.
     */
    private val loading = MutableStateFlow<ProgressBarState>(ProgressBarState.Idle)
    private val additionalProducts = MutableStateFlow<List<ShopProduct>>(emptyList())
    /**
     * Holds the promo code text the user is typing and whether the promo input is expanded; it is
     * reset to an empty code after a successful application.
     */
    private val promoData = MutableStateFlow(PromoDataState())
    /**
     * Null means no item picker is open; otherwise it holds the candidate items, the user's
     * current choice and the coupon response whose session token must be applied or released.
     */
    private val promoSelection =
        MutableStateFlow<PromoSelectionState?>(null)


    /**
     * Any emission from the five sources rebuilds the whole screen state. Lazily starts collecting
     * on the first subscriber and keeps collecting for as long as viewModelScope lives.
     */
    val state: StateFlow<ShopSummaryScreenDataState> = combine(
        loading,
        cartRepository.cartData,
        additionalProducts,
        promoData,
        promoSelection,
        ::createShopScreenDataState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = createShopScreenDataState(
            loading.value,
            cartRepository.cartData.value as Cart.Data,
            additionalProducts.value,
            promoData.value,
            promoSelection.value,
        )
    )

    /**
     * With no replay and no buffer, an emit while nothing collects is dropped, so the screen only
     * gets effects it is collecting at that moment.
     */
    private val _sideEffect = MutableSharedFlow<ShopSummaryScreenSideEffect>()
    val sideEffect = _sideEffect.asSharedFlow()

    private fun createShopScreenDataState(
        loading: ProgressBarState,
        cartData: Cart.Data,
        additionalProducts: List<ShopProduct>,
        promoDataState: PromoDataState,
        promoSelectionState: PromoSelectionState?,
    ): ShopSummaryScreenDataState {
        // Converts the add-on list to an immutable list so the screen state does not share the
        // mutable list held by the flow.
        return ShopSummaryScreenDataState(
            loading,
            cartData,
            additionalProducts.toImmutableList(),
            promoDataState = promoDataState,
            promoSelectionState
        )
    }

    fun onTriggerEvent(event: ShopSummaryScreenEvents) {
        when (event) {
            is ShopSummaryScreenEvents.LoadAdditionalProducts -> loadAdditionalProducts()
            is ShopSummaryScreenEvents.RemoveCartItem -> {
                event.item.let {
                    // The tracked ViewCart event covers only the removed item's price and
                    // analytics data, and it is sent before the removal.
                    trackEvent(
                        TrackingEvent.ShopTrackingEvent.ViewCart(
                            it.product.displayPrice,
                            listOf(it.analyticsParams)
                        )
                    )
                    cartRepository.removeCartItem(it)
                    // The check runs after the removal, so removing the last item also clears any
                    // add-on products attached to the cart.
                    if ((cartRepository.cartData.value as Cart.Data).cartItems.isEmpty()) {
                        cartRepository.clearAdditionalProducts()
                    }
                }
            }
            is ShopSummaryScreenEvents.UpdateItem -> {
                cartRepository.updateCartItem(event.item)
            }
            is ShopSummaryScreenEvents.TrackViewCart -> {
                (cartRepository.cartData.value as Cart.Data).getAnalyticsItemsRepresentation().let { (totalCartValue, cartItemAnalyticsItems) ->
                    trackEvent(
                        TrackingEvent.ShopTrackingEvent.ViewCart(
                            totalCartValue,
                            cartItemAnalyticsItems
                        )
                    )
                }
            }
            is ShopSummaryScreenEvents.CheckPromoApplicable -> {
                checkPromoApplicable(event.item, event.digital)
            }
            is ShopSummaryScreenEvents.IncludeAdditionalProduct -> {
                cartRepository.includeAdditionalProduct(event.shopProduct, event.include)
            }
            is ShopSummaryScreenEvents.AddPromoCode -> {
                onProcessAddPromo(event.code)
            }
            is ShopSummaryScreenEvents.OnCheckoutClicked -> {
                // Validation runs first so that cartValid and each item's isValid reflect the
                // current cart before the branch below reads them.
                cartRepository.validateCart()
                if ((cartRepository.cartValid.value as Boolean).not()) {
                    val firstInvalid =
                        (cartRepository.cartData.value as Cart.Data).cartItems.firstOrNull { !it.isValid() }
                    // If the cart is invalid but no single item reports invalid, no side effect is
                    // emitted and checkout is not started.
                    if (firstInvalid != null) {
                        viewModelScope.launch {
                            _sideEffect.emit(
                                ShopSummaryScreenSideEffect.ScrollToErrorItem(
                                    firstInvalid
                                )
                            )
                        }
                    }
                } else {
                    (cartRepository.cartData.value as Cart.Data).getAnalyticsItemsRepresentation().let { (totalCartValue, cartItemAnalyticsItems) ->
                        trackEvent(
                            TrackingEvent.ShopTrackingEvent.BeginCheckout(
                                totalCartValue,
                                cartItemAnalyticsItems
                            )
                        )
                    }
                    viewModelScope.launch {
                        // Only the first token value is read; a null token sends the user to login
                        // rather than checkout.
                        getToken.execute().first().let { token ->
                            if (token != null) {
                                _sideEffect.emit(ShopSummaryScreenSideEffect.NavigateToCheckout)
                            } else {
                                _sideEffect.emit(ShopSummaryScreenSideEffect.NavigateToLogin)
                            }
                        }
                    }
                }
            }
            is ShopSummaryScreenEvents.RemovePromoCode -> cartRepository.removePromoCode(event.code)
            is ShopSummaryScreenEvents.UpdatePromoCode -> {
                promoData.update { it.copy(promoCode = PromoCode(event.code)) }
            }
            is ShopSummaryScreenEvents.OnClosePomoSelection -> {
                // getAndUpdate clears the picker and hands back the previous state in one step, so
                // a session token is released only if a picker was actually open.
                promoSelection.getAndUpdate {
                    null
                }?.let {
                    cartRepository.releaseSessionTokens(listOf(it.promoResponse.sessionToken))
                }
            }
            is ShopSummaryScreenEvents.ChangePromoSelectedItem -> {
                // If no picker is open the value stays null, because copy is called only on a
                // non-null state.
                promoSelection.update {
                    it?.copy(
                        selection = event.item
                    )
                }
            }
            is ShopSummaryScreenEvents.ApplyPromoCodeSelection -> {
                promoSelection.value?.let {
                    // With a chosen item the typed code is cleared and the coupon is applied to
                    // that item; with no choice the coupon's session token is released. The picker
                    // closes in both cases.
                    if (it.selection != null) {
                        promoData.update { it.copy(promoCode = PromoCode("")) }
                        applyPromoSelection(it.selection, it.promoResponse)
                    } else {
                        cartRepository.releaseSessionTokens(listOf(it.promoResponse.sessionToken))
                    }
                    promoSelection.update { null }
                }
            }
            is ShopSummaryScreenEvents.SetPromoOpenState -> {
                promoData.update {
                    it.copy(promoOpen = event.open)
                }
            }
        }
    }

    /**
     * Switches a cart item between its physical and digital versions. If the item carries a
     * coupon, the coupon is first checked against the target product, and the switch happens only
     * if the check succeeds.
     */
    private fun checkPromoApplicable(item: Cart.Item, digital: Boolean) {
        item.appliedCouponCode?.also { couponValue ->
            val productId = if (digital) {
                // A digital switch for a product with no digital version returns without any
                // change or message.
                item.product.digitalProductVersion?.id ?: return
            } else {
                item.product.id
            }
            // launchIn below returns a non-null Job, so the check at the end returns whenever a
            // coupon is present. The direct switch after this block runs only for items without a
            // coupon.
            val result = checkProduct.execute(
                couponValue.code,
                productId,
                cartRepository.getAllActiveSessionTokens()
            ).onEach { state ->
                when (state) {
                    is DataState2.Loading -> {
                        // Only BuyNewCard items carry the promo-check loading flag; ExtendCard
                        // items pass through unchanged and any other item type throws.
                        cartRepository.updateCartItem(item.id) {
                            when (it) {
                                is Cart.Item.ExtendCard -> it
                                is Cart.Item.BuyNewCard -> it.copy(
                                    pomoCheckLoading = state.progressBarState == ProgressBarState.Loading
                                )
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                    is DataState2.Data -> {
                        // A check that returns data but does not apply the promo produces the same
                        // warning as an error, worded for the digital or physical target.
                        if (state.data.couponProductCheck.promoApplied.not()) {
                            _sideEffect.emit(
                                ShopSummaryScreenSideEffect.ShowSnackbar(
                                    TextConfig.Resource(
                                        if (digital) {
                                            R.string.cart_promo_code_error_could_not_apply_to_digital
                                        } else {
                                            R.string.cart_promo_code_error_could_not_apply_to_physical
                                        }
                                    ),
                                    SnackbarStyle.Warning
                                )
                            )
                        } else {
                            // For digital, the item keeps its product and only its
                            // digitalProductVersion is replaced with the checked product; for
                            // physical, the checked product replaces the product itself.
                            cartRepository.updateCartItemAndGet(item.id) { cartItem ->
                                if (digital) {
                                    cartItem.switchProduct(
                                        cartItem.product.copy(
                                            digitalProductVersion = state.data.couponProductCheck.product
                                        ), digital = true
                                    )
                                } else {
                                    // The updated item's product is also written into the coupon's
                                    // application record, flagged as digital-only when the item is
                                    // DigitalSwitchable with onlyDigital set.
                                    cartItem.switchProduct(
                                        state.data.couponProductCheck.product,
                                        digital = false
                                    )
                                }
                            }?.also { updatedItem ->
                                cartRepository.updateCouponApplicationItemProduct(
                                    updatedItem.id,
                                    updatedItem.product,
                                    updatedItem is Cart.DigitalSwitchable && updatedItem.onlyDigital
                                )
                            }
                        }
                    }
                    is DataState2.Error -> {
                        _sideEffect.emit(
                            ShopSummaryScreenSideEffect.ShowSnackbar(
                                TextConfig.Resource(
                                    if (digital) {
                                        R.string.cart_promo_code_error_could_not_apply_to_digital
                                    } else {
                                        R.string.cart_promo_code_error_could_not_apply_to_physical
                                    }
                                ),
                                SnackbarStyle.Warning
                            )
                        )
                    }
                }
            }.launchIn(viewModelScope)
            if (result != null) return
        }
        // No coupon applied: switch the item directly
        cartRepository.updateCartItem(item.updateDigital(digital))
    }

    /**
     * Applies a parked coupon to the single item the user picked. The coupon entry is matched by
     * product id, and the promoted price by price id plus promoApplied.
     */
    private fun applyPromoSelection(
        selection: Cart.Item,
        promoResponse: CouponRetrieve
    ) {
        // Worked case: if the selection's product id is p1 and a coupon product has
        // stripeProductId p1 and stripePriceId pr1, the promoted product with priceId pr1 and
        // promoApplied true is applied to that item.
        promoResponse.couponProducts.firstOrNull { data -> data.stripeProductId == selection.product.id }
            ?.let { couponProductData: ApplicableCouponData ->
                promoResponse.promotedProducts.firstOrNull {
                    it.promoApplied && it.product.priceId == couponProductData.stripePriceId
                }
                    ?.let { couponRetrieveItem: CouponRetrieveItem ->
                        cartRepository.applyPromoCode(
                            mapOf(selection.id to couponRetrieveItem.product),
                            promoResponse.coupon,
                            promoResponse.sessionToken
                        )
                        // The success message uses the coupon's own code from the response rather
                        // than the typed text.
                        viewModelScope.launch {
                            _sideEffect.emit(
                                ShopSummaryScreenSideEffect.ShowSnackbar(
                                    TextConfig.FormattedResource(
                                        R.string.cart_promo_code_label_add_success,
                                        promoResponse.coupon.code
                                    )
                                )
                            )
                        }
                    } ?: Timber.e("Preconditions for Promo Application not met")
            } ?: Timber.e("Processing went wrong. coupon cannot be applied to item")
    }

    /**
     * Retrieves a coupon for the typed code and decides how to use it from the promoted products
     * it returns.
     */
    private fun onProcessAddPromo(promoCode: PromoCode) {
        cartRepository.retrieveCoupon(promoCode.code)
            .onEach { state ->
                when (state) {
                    is DataState2.Loading -> {
                        loading.value = state.progressBarState
                    }
                    is DataState2.Data -> {
                        // takeIf turns an empty list into null, so a coupon with no applicable
                        // promoted product goes to the run block below.
                        state.data.promotedProducts.filter { it.promoApplied }
                            .takeIf { it.isNotEmpty() }
                            ?.let { promotedProducts ->
                                val applicableProductIds =
                                    state.data.couponProducts.map { it.stripeProductId }
                                // Candidates are renewal items in the cart with no coupon yet
                                // whose product id is one of the coupon's product ids. For
                                // example, an uncouponed renewal item with product id p1 qualifies
                                // when p1 is among the coupon products.
                                val availableProducts: List<Cart.Item> =
                                    (cartRepository.cartData.value as Cart.Data).cartItems.filter { cartItem ->
                                        cartItem.product.isRenewProduct && cartItem.appliedCouponCode == null && applicableProductIds.contains(
                                            cartItem.product.id
                                        )
                                    }

                                // If any candidate exists, nothing is applied yet: the picker
                                // opens with no item chosen and keeps the response, including its
                                // session token, until it is applied or closed.
                                if (availableProducts.isNotEmpty()) {
                                    promoSelection.value =
                                        PromoSelectionState(availableProducts, null, state.data)
                                } else {
                                    // Otherwise every promoted product is applied to the cart
                                    // entry named by its localCartId, and a later product with the
                                    // same localCartId overwrites an earlier one.
                                    val mutableMapOf = mutableMapOf<String, ShopProduct>()
                                    for (applicable in promotedProducts) {
                                        mutableMapOf[applicable.localCartId] = applicable.product
                                    }
                                    cartRepository.applyPromoCode(
                                        mutableMapOf,
                                        coupon = state.data.coupon,
                                        sessionToken = state.data.sessionToken
                                    )
                                    promoData.update { it.copy(promoCode = PromoCode("")) }
                                    _sideEffect.emit(
                                        ShopSummaryScreenSideEffect.ShowSnackbar(
                                            TextConfig.FormattedResource(
                                                R.string.cart_promo_code_label_add_success,
                                                promoCode.code
                                            )
                                        )
                                    )
                                }
                            } ?: run {
                            // An unusable coupon has its session token released before the warning
                            // is shown.
                            cartRepository.releaseSessionTokens(
                                listOf(
                                    state.data.sessionToken
                                )
                            )
                            _sideEffect.emit(
                                ShopSummaryScreenSideEffect.ShowSnackbar(
                                    TextConfig.Resource(
                                        R.string.cart_promo_code_error_could_not_apply,
                                    ),
                                    SnackbarStyle.Warning
                                )
                            )
                        }
                    }
                    is DataState2.Error -> {
                        _sideEffect.emit(
                            ShopSummaryScreenSideEffect.ShowSnackbar(
                                TextConfig.Resource(R.string.general_error_label_description),
                                SnackbarStyle.Error
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fetches optional add-on products. A data state with null data leaves the current list
     * unchanged, and loading states drive the shared progress flow.
     */
    private fun loadAdditionalProducts() {
        getAdditionalProducts.execute()
            .onEach { state ->
                when (state) {
                    is DataState.Data -> {
                        state.data?.let { additionalProducts.value = it }
                    }
                    is DataState.Loading -> {
                        loading.value = state.progressBarState
                    }
                    else -> Timber.d(state.toString())
                }
            }.launchIn(viewModelScope)
    }
}
