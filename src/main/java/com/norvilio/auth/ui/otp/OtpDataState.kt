/*
 * Immutable OTP screen state. Only email lacks a default, so callers must supply it.
 */
package com.norvilio.auth.ui.otp

import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig

data class OtpDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val otp: String = "",
    val email: String,
    val error: TextConfig? = null
)
