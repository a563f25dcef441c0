/*
 * Asks the view model for the page after currentPageLoaded without reset, so -1 gives page 0 and 2
 * gives 3.
 */
package app.purchases

class LoadNextPage(private val viewModel: PurchasesViewModel, private val state: PurchasesListState) {

    suspend fun run() {
        viewModel.loadPage(state.currentPageLoaded + 1, false)
    }
}
