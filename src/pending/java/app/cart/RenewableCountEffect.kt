package app.cart

import androidx.compose.foundation.lazy.LazyListState

/**
 * Offset 0 aligns the item's top with the list top. For example, index 2 scrolls to position 5.
 */
suspend fun handleRenewEffect(listState: LazyListState, effect: ScrollToRenewable) {
    // list index is offset by the three leading items
    listState.scrollToItem(3 + effect.index, 0)
}
