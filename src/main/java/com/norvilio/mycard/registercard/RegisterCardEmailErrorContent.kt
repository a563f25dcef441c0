package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.ErrorMessage

/**
 * Email error message content component for the register card form.
 * Displays validation error messages for the email field.
 */
internal class RegisterCardEmailErrorContent(
    private val state: RegisterCardScreenState,
) {

    @Composable
    fun invoke() {
        // There is no null check here; state.emailError is always rendered as a one-element array.
        ErrorMessage(
            modifier = Modifier.fillMaxWidth(),
            errors = listOfNotNull(state.emailError)
        )
    }
}
