/*
 * Animates the list to the cart item carried by a ScrollToErrorItem side effect, found by its
 * index among the current cart items.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

private suspend fun scrollToErrorItem(
    sideEffect: ShopSummaryScreenSideEffect,
    state: State<ShopSummaryScreenDataState>,
    listState: LazyListState
) {
    val index = determineListIndex(
        items = state.value.cartData.cartItems,
        cartItem = (sideEffect as ShopSummaryScreenSideEffect.ScrollToErrorItem).cartItem
    )
    // A null index leaves the list unscrolled.
    index?.let { listState.animateScrollToItem(it) }
}
