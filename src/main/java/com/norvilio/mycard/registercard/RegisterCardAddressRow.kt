package com.norvilio.mycard.registercard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlin.collections.listOfNotNull

@Suppress("ktlint:standard:function-naming")
internal class RegisterCardAddressRow(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {
    @Composable
    fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both fields take weight 1f, so they split the width left after the fixed spacer
            // evenly.
            AlnoRioTextField(
                modifier = Modifier.weight(1f),
                value = state.addressLine2,
                onValueChange = { onTriggerEvent(RegisterCardScreenEvents.SetAddressLine2(it)) },
                label = { Text(text = stringResource(id = R.string.my_card_label_address_line_2_input)) },
                isError = state.addressLine2Error != null,
                singleLine = true,
            )
            Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.md))
            AlnoRioTextField(
                modifier = Modifier.weight(1f),
                value = state.addressLine3,
                onValueChange = { onTriggerEvent(RegisterCardScreenEvents.SetAddressLine3(it)) },
                label = { Text(text = stringResource(id = R.string.my_card_label_address_line_3_input)) },
                isError = state.addressLine3Error != null,
                singleLine = true,
            )
        }
        // A small gap sits between the row and the shared error text and is drawn even when there
        // is no error.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
        if (state.addressLine2Error != null || state.addressLine3Error != null) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                state.combined2LineAdressError ?: listOfNotNull(state.addressLine2Error?.second, state.addressLine3Error?.second),
            )
        }
        // A medium gap closes the block whether or not an error was shown.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
