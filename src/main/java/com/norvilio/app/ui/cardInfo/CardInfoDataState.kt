/*
 * Immutable snapshot of the card info screen: the card's saving data and id, the excursion list,
 * progress bar state and loading stage, all replaced through copy.
 */
package com.norvilio.app.ui.cardInfo

import com.norvilio.card.datasource.domain.CardSaving
import com.norvilio.core.ProgressBarState
import com.norvilio.excursions.domain.Excursion

data class CardInfoDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cardSavings: CardSaving = CardSaving(0L, "", true, 0, 0, 0),
    val cardId: String = "",
    val bridaVik: List<Excursion> = listOf(),
    val loadingState: CardInfoLoadingState = CardInfoLoadingState.INITIALIZING
)
