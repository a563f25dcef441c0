/*
 * Immutable snapshot of the purchases screen: progress bar, loaded purchases, index of the last
 * loaded page, list status and the optional sheet form state.
 */
package app.purchases

import app.card.model.CardFormState
import app.card.model.SerializableBase
import app.content.ProgressBarState

data class PurchasesListState(
    val progressBarState: ProgressBarState,
    val purchases: List<SerializableBase>,
    val currentPageLoaded: Int,
    val listState: ListState,
    val sheetPurchase: CardFormState?
)
