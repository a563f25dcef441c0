package com.norvilio.auth.ui.login

import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig

/**
 * Login screen state
 *
 * @property progressBarState [ProgressBarState] of login API call
 * @property password [String] of user input
 * @property passwordError [TextConfig] error shown for the password, or null if there is none
 *
 */

data class LoginDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val password: String = "",
    val passwordError: TextConfig? = null,

)
