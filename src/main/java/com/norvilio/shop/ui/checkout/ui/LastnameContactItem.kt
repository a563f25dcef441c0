/*
 * Draws the last-name row of the checkout contact list, a single-line field whose text is
 * state.lastnameContact and whose edits go out as SetLastnameContact events. It shows nothing
 * typed until a state holding that text comes back.
 */
package com.norvilio.shop.ui.checkout.ui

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

import com.norvilio.shop.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class LastnameContactItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {

    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        // isError and supportingText test the same null check, so the error styling and the
        // LastnameContactError message always appear and disappear together; with no error, the
        // supporting slot gets null, not an empty lambda.
        AlnoRioTextField(
            value = state.lastnameContact,
            onValueChange = remember(onTriggerEvent) {
                { onTriggerEvent(ShopCheckoutScreenEvents.SetLastnameContact(it)) }
            },
            modifier = Modifier
                .fillMaxWidth(),
            placeholder = {
                Text(
                    text = stringResource(R.string.lastname),
                )
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
            ),
            isError = state.lastnameContactError != null,
            supportingText = if (state.lastnameContactError != null) {{
                LastnameContactError(state)()
            }} else null,
            singleLine = true,
        )
        // Medium theme spacing below the field separates it from the next list item.
        Spacer(
            modifier = Modifier.height(AlnoRioTheme.spacings.md)
        )
    }
}
