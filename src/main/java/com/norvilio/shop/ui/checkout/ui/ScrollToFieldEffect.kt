/*
 * Scrolls the checkout list to the field named by a ScrollToField side effect. A field with no
 * list index causes no scroll.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal suspend fun scrollToField(
    sideEffect: ShopCheckoutScreenSideEffect,
    state: ShopCheckoutScreenDataState,
    listState: LazyListState,
) {
    val listIndex = state.determineListIndex(
        (sideEffect as ShopCheckoutScreenSideEffect.ScrollToField).fieldId,
    ) ?: return
    listState.animateScrollToItem(listIndex)
}
