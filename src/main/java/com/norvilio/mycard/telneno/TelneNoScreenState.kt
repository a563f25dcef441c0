/*
 * Immutable UI state for the screen; the defaults describe an idle, empty form with no birthdate,
 * no error and no retry dialog.
 */
package com.norvilio.mycard.telneno

import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import org.joda.time.LocalDate

data class TelneNoScreenState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val cardNumber: Long = 0L,
    val firstname: String = "",
    val lastname: String = "",
    val birthdate: LocalDate? = null,
    //UIError Cases
    val birthdateError: TextConfig? = null,
    val showRetryLaterDialog : Boolean = false

)
