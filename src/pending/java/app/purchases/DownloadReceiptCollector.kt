/*
 * Runs one receipt download by building a LoadPageFlow from the view model's
 * downloadPurchaseReceipt holder, the purchase id and the optional cancellation id, and collecting
 * it into a SwitchingFlowCollector bound to the same view model.
 */
package app.purchases

import app.cards.flow.LoadPageFlow
import app.flow.collect.SwitchingFlowCollector
import kotlinx.coroutines.flow.flow

class DownloadReceiptCollector(private val viewModel: PurchasesViewModel, private val purchaseId: String, private val cancellationId: String?) {

    suspend fun run() {
        flow(LoadPageFlow(viewModel.downloadPurchaseReceipt, purchaseId, cancellationId)).collect(SwitchingFlowCollector(viewModel, 27));
    }
}
