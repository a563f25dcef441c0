/*
 * Holds the add-card screen's progress indicator, entered card ID and optional validation error.
 */
package com.norvilio.mycard.addcard.ui

import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig

data class AddCardDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cardId: String = "",
    val cardIdError: TextConfig? = null
)
