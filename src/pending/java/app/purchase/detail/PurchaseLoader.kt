/*
 * A suspending action that collects the flow returned by downloadPurchaseReceipt for the id and
 * section key, handing each emission to a variant-0 PurchaseResultCollector.
 */
package app.purchase.detail

import kotlinx.coroutines.CoroutineScope

internal class PurchaseLoader(
    private val viewModel: PurchaseReceiptViewModel,
    private val purchaseId: String,
    private val sectionKey: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.downloadPurchaseReceipt(purchaseId, sectionKey)
            .collect(PurchaseResultCollector(viewModel, 0))
    }
}
