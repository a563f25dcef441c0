/*
 * Routes each event by type: a toolbar event starts a separate coroutine on the given scope that
 * scrolls the list, and an order event passes its items straight to the callback.
 */
package app.voucher

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionEventCollector(
    private val scope: CoroutineScope,
    private val onItems: (List<VoucherCheckoutItem>) -> Unit,
    private val listState: LazyListState
) {
    suspend fun emit(event: Event) {
        when (event) {
            is AddressToolbar -> {
                // Launching on the scope means emit returns without waiting for the scroll
                // animation to finish.
                scope.launch {
                    StepSelectionCoroutine(event, listState)
                }
            }
            is OrderEvent -> {
                onItems(event.order)
            }
        }
    }
}
