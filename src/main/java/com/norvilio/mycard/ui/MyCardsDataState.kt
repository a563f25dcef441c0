/*
 * Holds one immutable snapshot of the my-cards screen, so a change means building a new copy
 * rather than mutating fields. Every field has a default, so an empty constructor gives an idle,
 * connected screen with no cards.
 */
package com.norvilio.mycard.ui

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.domain.PendingCardInvite
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig

/**
 * The revoke-invite confirmation has its own progress and error fields, so its state is tracked
 * apart from the screen-wide progress bar.
 */
data class MyCardsDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cards: List<AlnoRio> = emptyList(),
    val qrCodeRotation: Float = 0f,
    val networkState: NetworkState = NetworkState.Connected,
    val showPurchases: Boolean = false,
    val revokeInviteConfirm: PendingCardInvite? = null,
    val revokeInviteConfirmProgressBarState: ProgressBarState = ProgressBarState.Idle,
    val revokeInviteConfirmError: TextConfig? = null,
)
