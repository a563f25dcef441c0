/*
 * Screen state: the card being shared, the typed email, its validation error, and request
 * progress.
 */
package com.norvilio.mycard.sharecard.unregistered

import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig

data class SendInviteScreenState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cardId: Long = 0,
    val cardNumber: Long = 0,
    val email: String = "",
    val emailError: TextConfig? = null
)
