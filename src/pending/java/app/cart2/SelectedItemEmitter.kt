/*
 * Emits ScrollToErrorItem for the given cart item on the view model's events.
 */
package app.cart2

import app.items.CartItem

class SelectedItemEmitter(private val viewModel: ShopSummaryViewModel, private val item: CartItem) {
    suspend operator fun invoke() {
        viewModel.mutableEvents.emit(
            ScrollToErrorItem(item),
        )
    }
}
