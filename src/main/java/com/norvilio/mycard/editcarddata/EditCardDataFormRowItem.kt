/*
 * Renders one lazy-list item with two single-line text fields side by side for the second and
 * third address lines, and a shared error message below them. Values and errors come from the
 * given screen state. Each keystroke is sent back as a SetAddressLine2 or SetAddressLine3 event,
 * so the fields show only what the state holds after those events are handled.
 */
package com.norvilio.mycard.editcarddata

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
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlin.collections.listOfNotNull

internal class EditCardDataFormRowItem(
    private val state: EditCardDataScreenState,
    private val onTriggerEvent: (EditCardDataScreenEvents) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both fields use weight 1f, so they split the row width equally after the sm spacer
            // between them.
            AlnoRioTextField(
                value = state.addressLine2,
                onValueChange = { onTriggerEvent(EditCardDataScreenEvents.SetAddressLine2(it)) },
                modifier = Modifier.weight(1f),
                label = { Text(text = "2. Address line") },
                singleLine = true,
                isError = state.addressLine2Error != null
            )

            Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))

            AlnoRioTextField(
                value = state.addressLine3,
                onValueChange = { onTriggerEvent(EditCardDataScreenEvents.SetAddressLine3(it)) },
                modifier = Modifier.weight(1f),
                label = { Text(text = "3. Address line") },
                singleLine = true,
                isError = state.addressLine3Error != null
            )
        }

        // The error block appears when either field has an error; when neither does, only the
        // trailing spacer is drawn.
        if (state.addressLine2Error != null || state.addressLine3Error != null) {

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))

            val combined2LineAdressError = state.combined2LineAdressError ?: listOfNotNull(
                state.addressLine2Error?.second,
                state.addressLine3Error?.second
            )

            ErrorMessage(
                errors = combined2LineAdressError,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
    }
}
