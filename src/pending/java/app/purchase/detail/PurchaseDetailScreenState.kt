/*
 * Holds the detail screen's progress bar state together with the nullable purchase and sheet
 * purchase values that list rows read.
 */
package app.purchase.detail

import app.card.model.CardFormState
import app.card.model.InviteStatusCollector
import app.content.ProgressBarState

internal data class PurchaseDetailScreenState(
    val progressBarState: ProgressBarState,
    val purchase: InviteStatusCollector?,
    val sheetPurchase: CardFormState?,
)
