/*
 * Reorder-screen state, which starts with an idle progress bar and an empty card list.
 */
package com.norvilio.mycard.reorder

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.ProgressBarState

data class ReorderCardsScreenState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cards: List<AlnoRio> = emptyList()
)
