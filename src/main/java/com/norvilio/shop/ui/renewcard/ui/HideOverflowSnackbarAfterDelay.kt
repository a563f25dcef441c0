package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Hides the overflow snackbar after 3 seconds.
 */
internal suspend fun hideOverflowSnackbarAfterDelay(showOverflowSnackbar: MutableState<Boolean>) {
    // If the caller is cancelled during this wait, the snackbar stays shown.
    delay(3000)
    showOverflowSnackbar.value = false
}
