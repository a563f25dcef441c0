/*
 * Draws the first address line as a full-width, single-line text field driven by
 * RegisterCardScreenState. Each keystroke is sent upward as a SetAddressLine1 event, so the
 * field's value comes from state.addressLine1 rather than from local edits. A non-null
 * addressLine1Error turns on error styling and fills the supporting slot with
 * RegisterCardAddressLine1ErrorContent.
 */
package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

@Suppress("ktlint:standard:function-naming")
internal class RegisterCardAddressLine1Field(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        AlnoRioTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.addressLine1,
            onValueChange = { onTriggerEvent(RegisterCardScreenEvents.SetAddressLine1(it)) },
            label = { Text(text = stringResource(id = R.string.my_card_label_address_line_1_input)) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
            supportingText =
                if (state.addressLine1Error != null) {
                    { RegisterCardAddressLine1ErrorContent(state).invoke() }
                } else {
                    // With no error the slot gets null, so no supporting text area is drawn under
                    // the field.
                    null
                },
            isError = state.addressLine1Error != null,
            singleLine = true,
        )
        // A medium gap below the field separates it from the next item in the list.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
