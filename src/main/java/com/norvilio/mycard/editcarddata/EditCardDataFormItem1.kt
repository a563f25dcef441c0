/*
 * Renders the card-number row of the edit-card form as a lazy-list item: the number from the
 * screen state is converted to text and shown in a single-line field whose change callback does
 * nothing, followed by a small gap.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

@Suppress("unused")
internal class EditCardDataFormItem1(
    private val state: EditCardDataScreenState,
) {
    /**
     * As an operator extension on LazyItemScope, it can only be called where a lazy item scope is
     * the receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The card number is shown but cannot be edited
        AlnoRioTextField(
            value = state.cardNumber.toString(),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
            ,
            enabled = false,
            label = { Text(stringResource(R.string.edit_card_placeholder_card_number)) },
            singleLine = true
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
    }
}
