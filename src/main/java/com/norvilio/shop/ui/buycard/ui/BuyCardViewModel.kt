/*
 * Backs a screen for buying new cards by keeping a local selection of counts per product that is
 * not yet in the cart. That selection is merged with the loading state, the shop repository's
 * screen data, the chosen segment, the per-product count of new-card items already in the cart,
 * and two overlay flags into one state flow for the UI. UI events arrive through onTriggerEvent,
 * which updates these private flows, and the combined state then recomputes. Committing the
 * selection turns counts into individual cart items, sends a tracking event, clears the selection
 * and shows a success overlay.
 */
package com.norvilio.shop.ui.buycard.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.core.ProgressBarState
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.shop.domain.ShopNewBuyScreenData
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.repo.CartRepository
import com.norvilio.shop.repo.ShopRepository
import com.norvilio.shop.utils.Cart
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class BuyCardViewModel @Inject constructor(
    private val shopRepository: ShopRepository,
    private val cartRepository: CartRepository
) : ViewModel(),
    Trackable by TrackableImpl() {

    private val loading = MutableStateFlow<ProgressBarState>(ProgressBarState.Idle)

    /**
     * Index into the loaded segments; it is not range-checked here, but the state builder uses
     * getOrNull, so an out-of-range index shows no products.
     */
    private val selectedSegment = MutableStateFlow(0)

    /**
     * Products whose count drops to zero are removed rather than stored as 0, so the map holds
     * only positive counts.
     */
    private val cardSelections = MutableStateFlow<Map<ShopProduct, Int>>(emptyMap())

    /**
     * Counts BuyNewCard items in the cart per product, e.g. three items for product A give A to 3.
     * Started lazily, it holds an empty map until something first collects it, such as the
     * combined state below.
     */
    private val newBuyCartEntries = cartRepository.cartData.map {
        it.cartItems
            .filterIsInstance<Cart.Item.BuyNewCard>().groupBy { it.product }
            .mapValues { it.value.size }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    private val showCartAdditionSuccessOverlay = MutableStateFlow(false)
    private val showOverflowSnackbar = MutableStateFlow(false)

    /**
     * The inner combines pack four flows into two values, so the outer combine takes exactly five
     * inputs to match createShopScreenDataState.
     */
    val state: StateFlow<BuyCardScreenDataState> = combine(
        loading,
        shopRepository.shopNewBuyScreenState,
        selectedSegment,
        combine(cardSelections, newBuyCartEntries) { selection, cart ->
            CartEntriesHolder(selection, cart)
        },
        combine(showCartAdditionSuccessOverlay, showOverflowSnackbar) { a, b ->
            a to b
        },
        ::createShopScreenDataState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = BuyCardScreenDataState()
    )

    /**
     * When no screen data is loaded yet, productsLoaded is false and every text, list and map
     * falls back to empty.
     */
    private fun createShopScreenDataState(
        loading: ProgressBarState,
        data: ShopNewBuyScreenData?,
        selectedSegment: Int,
        cartEntries: CartEntriesHolder,
        overlayBooleans: Pair<Boolean, Boolean>
    ) = BuyCardScreenDataState(
        progressBarState = loading,
        productsLoaded = data != null,
        title = data?.title.orEmpty(),
        description = data?.description.orEmpty(),
        info = data?.info,
        segments = data?.segments?.map { it.title }.orEmpty().toImmutableList(),
        selectedSegment = selectedSegment,
        productsForSegment = data?.segments?.getOrNull(selectedSegment)?.products.orEmpty().toImmutableList(),
        cart = cartEntries.local.toImmutableMap(),
        // A product can be added while cart and selection together hold fewer than 49 of it
        canAddAnother = data?.segments?.getOrNull(selectedSegment)?.products?.associateWith {
            (cartEntries.cart[it] ?: 0) + (cartEntries.local[it] ?: 0) < 49
        }.orEmpty().toImmutableMap(),
        showCartAdditionSuccessOverlay = overlayBooleans.first,
        showOverflowSnackbar = overlayBooleans.second
    )

    fun onTriggerEvent(event: BuyCardScreenEvents) {
        return when (event) {
            is BuyCardScreenEvents.SelectSegment -> updateSelectedSegment(event.segmentIndex)
            is BuyCardScreenEvents.AddCard -> updateCardSelection(event.item, +1)
            is BuyCardScreenEvents.RemoveCard -> updateCardSelection(event.item, -1)
            BuyCardScreenEvents.PropagateCart -> addItemsToRealCart(cardSelections.value)
            BuyCardScreenEvents.CloseCartAdditionSuccessOverlay -> closeCartAdditionSuccessOverlay()
            BuyCardScreenEvents.CloseCartOverflowSnackbar -> closeCartOverflowSnackbar()
            is BuyCardScreenEvents.TrackProductView -> trackProductView(event.shopProduct)
        }
    }

    private fun updateSelectedSegment(segmentIndex: Int) {
        selectedSegment.value = segmentIndex
    }

    private fun trackProductView(shopProduct: ShopProduct) {
        trackEvent(
            TrackingEvent.ShopTrackingEvent.ViewItem(
                sum = shopProduct.displayPrice,
                itemArgs = listOf(shopProduct.analyticsItem)
            )
        )
    }

    private fun updateCardSelection(
        item: ShopProduct,
        delta: Int
    ) {
        // The count is clamped at zero, so a remove at 0 leaves 0 and drops the entry. For
        // example, 45 in the cart plus a selection going from 4 to 5 gives 50, which is over 49,
        // so the snackbar shows and the selection stays at 4.
        val newValue = max(0, (cardSelections.value[item] ?: 0) + delta)
        val cartCardCount = newBuyCartEntries.value[item] ?: 0
        if (cartCardCount + newValue > 49) {
            showOverflowSnackbar.value = true
        } else {
            cardSelections.update {
                it.toMutableMap().apply {
                    if (newValue > 0) {
                        put(item, newValue)
                    } else {
                        remove(item)
                    }
                }
            }
        }
    }

    /**
     * Each count becomes that many single items; for example, A to 2 adds two BuyNewCard(A)
     * entries and tracks a sum of twice A's display price.
     */
    private fun addItemsToRealCart(items: Map<ShopProduct, Int>) {
        cartRepository.addCartItems(
            items.flatMap { (shopProduct, count) ->
                List(count) { Cart.Item.BuyNewCard(shopProduct) }
            }
        )
        trackEvent(
            TrackingEvent.ShopTrackingEvent.AddToCart(
                sum = items.map { (shopProduct, count) -> shopProduct.displayPrice * count }.sum(),
                itemArgs = items.flatMap { (shopProduct, count) ->
                    List(count) { shopProduct.analyticsItem }
                }
            )
        )
        // Clearing only after handing items to the repository means a repeated commit adds nothing
        // again.
        cardSelections.value = emptyMap()
        showCartAdditionSuccessOverlay.value = true
    }

    private fun closeCartAdditionSuccessOverlay() {
        showCartAdditionSuccessOverlay.value = false
    }

    private fun closeCartOverflowSnackbar() {
        showOverflowSnackbar.value = false
    }

    private data class CartEntriesHolder(
        val local: Map<ShopProduct, Int>,
        val cart: Map<ShopProduct, Int>
    )
}
