/*
 * Drives the renew card screen by loading renewable card offers, keeping a local selection of
 * offers apart from the real cart, and moving that selection into the cart on request. UI events
 * enter through onTriggerEvent, which updates private state flows. The state property merges those
 * flows with the shop screen texts, the cart contents and the renew-other-card manager's state
 * into one RenewCardScreenDataState. When the manager reports a newly added card, that card is
 * merged into the sorted offer list and selected, and a scroll side effect is sent. The local
 * selection plus the cards already in the cart is capped at ten.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
import com.norvilio.navigation.navtypes.RenewalProductCardMappingNavType
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopRenewScreenData
import com.norvilio.shop.repo.CartRepository
import com.norvilio.shop.repo.ShopRepository
import com.norvilio.shop.usecases.GetRenewCardsData
import com.norvilio.shop.usecases.GetRenewProductForCard
import com.norvilio.shop.usecases.RetrieveCard
import com.norvilio.shop.usecases.VerifyCard
import com.norvilio.shop.utils.Cart
import com.norvilio.shop.utils.RenewalProductCardMappingComparator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Upper bound on selection plus cart renewals, used by toggleAllProduct; with 4 cards already in
 * the cart, at most 6 more are selected.
 */
private const val RENEW_CARD_LIMIT = 10

/**
 * Tracking calls such as trackEvent are delegated to a TrackableImpl created for each instance.
 */
@HiltViewModel
class RenewCardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getRenewCardsData: GetRenewCardsData,
    private val getRenewProductForCard: GetRenewProductForCard,
    private val verifyCard: VerifyCard,
    private val retrieveCard: RetrieveCard,
    private val cartRepository: CartRepository,
    shopRepository: ShopRepository,
) : ViewModel(), Trackable by TrackableImpl() {

    /**
     * Handles adding another card by its number; the canAddCardNumber lambda reads alreadyInCart
     * and renewData only when it runs, not when it is created.
     */
    private val renewOtherManager =
        RenewOtherCardStateManager(
            verifyCard = verifyCard,
            retrieveCard = retrieveCard,
            getRenewProductForCard = getRenewProductForCard,
            coroutineScope = viewModelScope,
            canAddCardNumber = { cardNumber ->
                if (alreadyInCart.value.contains(cardNumber.toString())) {
                    // The cart check comes first, so a card that is both in the cart and in the
                    // loaded list reports ALREADY_IN_CART; cart ids are strings, hence the
                    // toString().
                    RenewOtherCardStateManager.AddCardAllowed.ALREADY_IN_CART
                } else if ((renewData.value ?: emptyList()).map { it.card.cardNumber }
                        .contains(cardNumber)) {
                    // Any loaded offer with the same card number counts here, whether or not it is
                    // selected; a null list is treated as empty.
                    RenewOtherCardStateManager.AddCardAllowed.IN_LOCAL_SELECTION
                } else {
                    RenewOtherCardStateManager.AddCardAllowed.ALLOWED
                }
            },
        )

    init {
        // Collects the cards added through the renew-other flow for as long as viewModelScope
        // lives.
        viewModelScope.launch {
            // Each emission pairs the added card with its offer mapping.
            renewOtherManager.cardAddedSideEffect.collect { (alnoRio, renewalProductCardMapping) ->
                val updatedData = renewData.updateAndGet {
                    it?.plus(renewalProductCardMapping)?.sortRenewalProductCardMapping()
                }
                // Selects the new mapping, subject to the ten-item cap in toggleProduct; this runs
                // even when renewData was still null, and in that case the list stays null.
                toggleProduct(renewalProductCardMapping)
                // The card is looked up by id in the freshly sorted list, because sorting may have
                // moved it to any position.
                updatedData?.let { data ->
                    // scroll to the position of the added card
                    val index = data.indexOfFirst { mapping ->
                        mapping.card.id == alnoRio.id
                    }

                    // sideEffect has no replay, so with no collector subscribed this emit returns
                    // at once and the event is lost.
                    if (index != -1) sideEffect.emit(
                        RenewCardSideEffects.ScrollToRenewItem(
                            index
                        )
                    )
                }
            }
        }
    }

    /**
     * Progress state forwarded from the Loading emissions of the loading use case.
     */
    private val loading = MutableStateFlow<ProgressBarState>(ProgressBarState.Idle)
    /**
     * Null means the offers have not loaded yet, so productsLoaded is false; an empty list means
     * they loaded with nothing to renew. Both writes sort the list with
     * RenewalProductCardMappingComparator.
     */
    private val renewData = MutableStateFlow<List<RenewalProductCardMapping>?>(null)
    /**
     * Raised by a loading error and reset at the start of each load.
     */
    private val loadingError = MutableStateFlow(false)

    // local selection separated from cart items
    private val localCardSelections = MutableStateFlow(setOf<RenewalProductCardMapping>())

    /**
     * Ids of ExtendCard cart items, which are compared elsewhere against card numbers turned into
     * strings. Lazily starts collecting at the first subscriber and keeps running afterwards;
     * until then the value is the empty set.
     */
    private val alreadyInCart: StateFlow<Set<String>> = cartRepository.cartData
        .map { data ->
            data.cartItems.filterIsInstance<Cart.Item.ExtendCard>()
                .map { it.id }
                .toSet()
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, setOf())

    /**
     * Raised after items move to the cart, and lowered by closeCartAdditionSuccessOverlay.
     */
    private val showCartAdditionSuccessOverlay = MutableStateFlow(false)

    /**
     * Decodes the navigation route, and a preselected mapping passed as a nav argument starts out
     * selected. The typeMap is needed so the custom nav argument type can be read.
     */
    init {
        savedStateHandle.toRoute<RouteNew.RenewCard>(
            typeMap = mapOf(
                typeOf<RenewalProductCardMappingNavArg?>() to RenewalProductCardMappingNavType(),
            ),
        ).preselection?.let {
            toggleProduct(RenewalProductCardMapping.fromNavArg(it))
        }
    }

    /**
     * The typed combine overloads take at most five flows, so the seven sources are paired up. An
     * emission from any source rebuilds the whole screen state.
     */
    val state: StateFlow<RenewCardScreenDataState> = combine(
        loading,
        combine(shopRepository.shopRenewScreenState, renewOtherManager.state, ::Pair),
        renewData,
        combine(localCardSelections, alreadyInCart, ::Pair),
        combine(showCartAdditionSuccessOverlay, loadingError, ::Pair),
        transform = ::createShopScreenDataState,
    ).stateIn(viewModelScope, SharingStarted.Lazily, RenewCardScreenDataState())

    val sideEffect = MutableSharedFlow<RenewCardSideEffects>()

    /**
     * Maps the combined values into screen state; null inputs become empty texts, an empty list
     * and a zero count.
     */
    private fun createShopScreenDataState(
        loading: ProgressBarState,
        data: Pair<ShopRenewScreenData?, RenewOtherCardStateManager.DataState>,
        entries: List<RenewalProductCardMapping>?,
        cartData: Pair<Set<RenewalProductCardMapping>, Set<String>>,
        booleans: Pair<Boolean, Boolean>,
    ): RenewCardScreenDataState {
        // renewableItemsCount counts offers that have a product and whose card is not in the cart,
        // so 5 offers with one lacking a product and one in the cart gives 3.
        // canAddAnotherRenewable checks selection plus cart below ten: 6 + 3 = 9 is true, and 7 +
        // 3 = 10 is false.
        return RenewCardScreenDataState(
            progressBarState = loading,
            productsLoaded = entries != null,
            productsLoadingError = booleans.second,
            title = data.first?.title ?: "",
            description = data.first?.description ?: "",
            renewData = entries?.toImmutableList() ?: persistentListOf(),
            renewableItemsCount = entries?.count { mapping ->
                mapping.product != null && !cartData.second.contains(mapping.card.cardNumber.toString())
            } ?: 0,
            alreadyInCart = cartData.second.toImmutableSet(),
            cart = cartData.first.toImmutableSet(),
            canAddAnotherRenewable = (cartData.first.size + cartData.second.size) < 10,
            showCartAdditionSuccessOverlay = booleans.first,
            renewOtherDataState = data.second,
        )
    }

    /**
     * Single entry point for UI events; each event goes to a private handler, or is forwarded to
     * renewOtherManager for the renew-other-card group.
     */
    fun onTriggerEvent(event: RenewCardScreenEvents) {
        // TrackProductView is ignored for offers without a product.
        when (event) {
            is RenewCardScreenEvents.TrackProductView -> event.product.product?.let { shopProduct ->
                trackProductView(event.product.card, shopProduct)
            }
            is RenewCardScreenEvents.LoadCardOffers -> loadCardOffers()
            is RenewCardScreenEvents.ToggleProduct -> toggleProduct(event.data)
            is RenewCardScreenEvents.ToggleAllProducts -> toggleAllProduct()
            // Passes the selection as it stands at this moment, and addItemsToRealCart then clears
            // it.
            RenewCardScreenEvents.PropagateCart -> addItemsToRealCart(localCardSelections.value)
            RenewCardScreenEvents.CloseCartAdditionSuccessOverlay -> closeCartAdditionSuccessOverlay()
            is RenewCardScreenEvents.RenewOtherCardEvents -> renewOtherManager.onViewEvent(event)
        }
    }

    /**
     * Sends a view-item event priced at the product's display price.
     */
    private fun trackProductView(card: AlnoRio, shopProduct: ShopProduct) {
        trackEvent(
            TrackingEvent.ShopTrackingEvent.ViewItem(
                sum = shopProduct.displayPrice,
                itemArgs = listOf(shopProduct.analyticsItem),
            ),
        )
    }

    /**
     * Each call starts a new collection of the use case's flow in viewModelScope.
     */
    private fun loadCardOffers() {
        loadingError.update { false }
        // Loading updates the progress bar, Data replaces the offer list in sorted order, and
        // Error logs the state and raises loadingError while leaving any earlier list in place.
        getRenewCardsData.execute()
            .onEach { dataState ->
                when (dataState) {
                    is DataState2.Loading -> loading.update { dataState.progressBarState }
                    is DataState2.Data -> renewData.update {
                        dataState.data.sortRenewalProductCardMapping()
                    }
                    is DataState2.Error -> {
                        Timber.d(dataState.toString())
                        loadingError.update { true }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Removing a mapping always succeeds, but adding one needs selection plus cart below ten: 3
     * selected and 7 in the cart makes 10, so the set is returned unchanged. Membership relies on
     * the mapping's equality.
     */
    private fun toggleProduct(data: RenewalProductCardMapping) {
        localCardSelections.update { set ->
            if (set.contains(data)) {
                set - data
            } else if ((set.size + alreadyInCart.value.size) < 10) {
                set + data
            } else {
                set
            }
        }
    }

    /**
     * Compares sizes only: if the selection has as many entries as there are entries with a
     * product, it clears; otherwise it selects entries with a product not yet in the cart, up to
     * the limit.
     */
    private fun toggleAllProduct() {
        // Eligible offers have a product and are not in the cart, kept in sorted list order and
        // cut to the slots left under RENEW_CARD_LIMIT. With 12 in the cart the count is coerced
        // to 0, because take throws on a negative count.
        localCardSelections.update {
            val availableForSelection =
                renewData.value?.filter { mapping ->
                    mapping.product != null &&
                        !alreadyInCart.value.contains(mapping.card.cardNumber.toString())
                }?.take((RENEW_CARD_LIMIT - alreadyInCart.value.size).coerceAtLeast(0))
                    ?: emptyList()
            // Equal sizes clear the selection, so pressing again after selecting all deselects
            // everything. Unequal sizes replace the selection with the eligible list, which drops
            // any other selected entries.
            if (availableForSelection.size == localCardSelections.value.size) {
                setOf()
            } else {
                availableForSelection.toSet()
            }
        }
    }

    /**
     * Mappings without a product are left out of both the cart items and the tracked sum and item
     * list.
     */
    private fun addItemsToRealCart(items: Set<RenewalProductCardMapping>) {
        cartRepository.addCartItems(
            items.mapNotNull { mapping ->
                mapping.product?.let {
                    Cart.Item.ExtendCard(
                        mapping.card,
                        it,
                        mapping.oldDisplayPriceText,
                        mapping.newDisplayPriceText,
                    )
                }
            },
        )
        // The tracked sum adds the display prices of every product in the passed set.
        trackEvent(
            TrackingEvent.ShopTrackingEvent.AddToCart(
                sum = items.mapNotNull { it.product }.sumOf { it.displayPrice },
                itemArgs = items.mapNotNull { it.product?.analyticsItem },
            ),
        )
        // Runs after the cart and tracking calls have used items, so the selection is emptied and
        // the overlay shown only once the items have been handed over.
        localCardSelections.update { setOf() }
        showCartAdditionSuccessOverlay.update { true }
    }

    private fun closeCartAdditionSuccessOverlay() {
        showCartAdditionSuccessOverlay.update { false }
    }

    /**
     * Sorting helper applied on both writes to renewData.
     */
    private fun List<RenewalProductCardMapping>.sortRenewalProductCardMapping() =
        this.sortedWith(RenewalProductCardMappingComparator())

}
