/*
 * Reloads from page 0 with reset, the same call the view model makes on creation.
 */
package app.purchases

class RefreshPurchases(private val viewModel: PurchasesViewModel) {

    suspend fun run() {
        viewModel.loadPage(0, true)
    }
}
