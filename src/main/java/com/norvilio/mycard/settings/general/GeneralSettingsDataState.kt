/*
 * Screen state for general settings; the progress bar starts Idle unless another value is passed.
 */
package com.norvilio.mycard.settings.general

import com.norvilio.core.ProgressBarState

data class GeneralSettingsDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
)
