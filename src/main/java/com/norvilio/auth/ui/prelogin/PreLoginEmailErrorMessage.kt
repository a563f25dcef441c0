package com.norvilio.auth.ui.prelogin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.ui_core.components.ErrorMessage

@Composable
internal fun PreLoginEmailErrorMessage(state: PreLoginDataState) {
    // ErrorMessage takes a list of messages; only the email error is passed, when there is one.
    ErrorMessage(
        modifier = Modifier.fillMaxWidth(),
        errors = listOfNotNull(state.emailError),
    )
}
