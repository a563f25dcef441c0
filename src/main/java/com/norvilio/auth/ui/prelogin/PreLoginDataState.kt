/*
 * Immutable pre-login UI state: progress, typed email, its error text and digital-card dialog
 * visibility.
 */
package com.norvilio.auth.ui.prelogin

import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig

data class PreLoginDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val email: String = String(),
    val emailError: TextConfig? = null,
    val showDigitalCardDialog: Boolean = false
)
