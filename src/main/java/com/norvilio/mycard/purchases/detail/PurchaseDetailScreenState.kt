/*
 * Holds the detail screen's progress state and purchase, defaulting to idle with no purchase.
 */
package com.norvilio.mycard.purchases.detail

import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.core.ProgressBarState

data class PurchaseDetailScreenState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val purchase: Purchase? = null,
)
