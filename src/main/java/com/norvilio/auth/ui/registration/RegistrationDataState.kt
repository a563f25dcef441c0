/*
 * Immutable registration form state: email, password, AGB checkbox, optional error texts, and a
 * progress state that starts Idle.
 */
package com.norvilio.auth.ui.registration

import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig

data class RegistrationDataState(
    val progressBarState: ProgressBarState=ProgressBarState.Idle,
    val email: String,
    val password: String ="",
    val passwordError: TextConfig? = null,
    val agbChecked: Boolean = false,
    val agbError: TextConfig? = null

)
