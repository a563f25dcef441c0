/*
 * Draws the email input as a full-width, single-line text field whose value comes from state.email
 * and whose edits are sent back as SetEmail events. An emailError turns on error styling and
 * places RegisterCardEmailErrorContent in the supporting slot, following the same pattern as the
 * first address line.
 */
package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

@Suppress("ktlint:standard:function-naming")
internal class RegisterCardEmailField(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        AlnoRioTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.email,
            onValueChange = { onTriggerEvent(RegisterCardScreenEvents.SetEmail(it)) },
            label = { Text(text = stringResource(id = R.string.common_label_email_input)) },
            supportingText =
                if (state.emailError != null) {
                    { RegisterCardEmailErrorContent(state).invoke() }
                } else {
                    // With no error the slot is null, so nothing is reserved beneath the field.
                    null
                },
            isError = state.emailError != null,
            singleLine = true,
        )
        // A medium gap follows the field, matching the other form rows.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
