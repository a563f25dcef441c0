/*
 * Action requesting a receipt for a purchase; cancellationId may be null.
 */
package app.purchases

import app.card.model.SerializableBase

data class DownloadPurchaseReceipt(val purchase: SerializableBase, val cancellationId: String?): PurchasesAction()
