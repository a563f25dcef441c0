package com.norvilio.auth.ui.registration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.ui_core.components.ErrorMessage

/**
 * Passes passwordError, when there is one, to ErrorMessage across the full width.
 */
@Composable
fun RegistrationPasswordError(state: RegistrationDataState) {
    ErrorMessage(
        Modifier.fillMaxWidth(),
        listOfNotNull(state.passwordError),
    )
}
