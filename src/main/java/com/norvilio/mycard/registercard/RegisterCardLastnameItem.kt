/*
 * Renders the last-name input of the register-card form as a full-width, single-line text field
 * with per-word capitalization, followed by a medium spacer. Its value is state.lastname, and
 * every change is forwarded as a SetLastname event without touching the state here. The field
 * therefore updates only after the state owner applies the event. When lastnameError is set, the
 * field is flagged as in error and shows that error below it. When it is null, the supporting-text
 * slot is null and nothing is drawn there.
 */
package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Lastname input item for the register card screen.
 * Displays a text field with Words capitalization for capitalizing each word's first letter.
 */
internal class RegisterCardLastnameItem(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // Remembering with onTriggerEvent as the key keeps one change handler across
        // recompositions until the handler itself changes.
        AlnoRioTextField(
            value = state.lastname,
            onValueChange = remember(onTriggerEvent) {
                { value: String -> onTriggerEvent(RegisterCardScreenEvents.SetLastname(value)) }
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.register_card_placeholder_lastname)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words
            ),
            isError = state.lastnameError != null,
            supportingText = state.lastnameError?.let {
                {
                    ErrorMessage(
                        modifier = Modifier.fillMaxWidth(),
                        errors = listOfNotNull(state.lastnameError)
                    )
                }
            },
            singleLine = true
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
