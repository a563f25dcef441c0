package com.norvilio.auth.ui.prelogin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.ui_core.components.ErrorMessage

@Composable
internal fun PreLoginEmailErrorMessage(state: PreLoginDataState) {
    // ErrorMessage takes an array of messages; only the email error is passed.
    ErrorMessage(
        modifier = Modifier.fillMaxWidth(),
        message = arrayOf(state.emailError),
    )
}
