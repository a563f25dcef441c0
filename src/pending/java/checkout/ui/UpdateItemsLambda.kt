package checkout.ui

import kotlinx.coroutines.flow.update

/**
 * Replaces every pending entry in the view model's item list with [pendingItem].
 */
fun updateItemsLambda(viewModel: SheetViewModel, pendingItem: PendingItem) {
    // update may rerun this lambda on concurrent writes, so keep it side-effect free.
    viewModel.itemsFlow.update { items ->
        items.map { item -> if (item is PendingItem) pendingItem else item }
    }
}
