/*
 * Holds the purchases screen state, starting with nothing loaded and the list in LOADING.
 */
package com.norvilio.mycard.purchases.list

import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.core.ProgressBarState

data class PurchasesListScreenState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val purchases: List<Purchase> = emptyList(),
    val currentPageLoaded: Int = -1,
    val listState: ListState = ListState.LOADING,
)
