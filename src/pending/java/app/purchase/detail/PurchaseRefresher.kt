/*
 * A suspending action that collects the voucher download flow for the purchase id, passing each
 * emission to a variant-1 PurchaseResultCollector.
 */
package app.purchase.detail

import kotlinx.coroutines.CoroutineScope

internal class PurchaseRefresher(
    private val viewModel: PurchaseReceiptViewModel,
    private val purchaseId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.downloadVoucher(purchaseId)
            .collect(PurchaseResultCollector(viewModel, 1))
    }
}
