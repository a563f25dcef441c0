/*
 * Contract the pre-login screen relies on: observable state, one-shot side effects, a single event
 * entry point, and tracking.
 */
package com.norvilio.auth.ui.prelogin

import com.norvilio.core.tracking.Trackable
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PreLoginViewModelInterface : Trackable {
    val state: StateFlow<PreLoginDataState>
    val sideEffects: SharedFlow<PreLoginSideEffect>

    fun onTriggerEvent(event: PreLoginEvents)
}
