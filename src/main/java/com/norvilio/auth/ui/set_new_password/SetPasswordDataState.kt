/*
 * Screen state for setting a new password; each change produces a new copy rather than editing
 * fields.
 */
package com.norvilio.auth.ui.set_new_password

import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent

/**
 * Defaults: idle progress, empty error queue, connected network, no token.
 */
data class SetPasswordDataState (
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val errorQueue: Queue<UIComponent> = Queue(mutableListOf()),
    val networkState: NetworkState = NetworkState.Connected,
    val token: String? = null,
    val errorMessage : String? = null,
    val hasSuccessfullyReset : Boolean = false,
)
