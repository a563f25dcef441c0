/*
 * Draws the e-mail row of the checkout contact list: a single-line text field that displays
 * state.emailContact and sends every edit as a SetEmailContact event. The field is controlled, so
 * typed text appears only once a state holding it reaches this item. When state.emailContactError
 * is non-null, the field is flagged as an error and EmailContactError renders the message
 * underneath.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.shop.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class EmailContactItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {

    /**
     * The unnamed LazyItemScope context means invoke can only be called from inside lazy list item
     * content.
     */
    context(_: LazyItemScope)
    @Composable
    operator fun invoke() {
        // No keyboardOptions are passed, so the field uses AlnoRioTextField's defaults.
        AlnoRioTextField(
            value = state.emailContact,
            onValueChange = remember(onTriggerEvent) {
                { onTriggerEvent(ShopCheckoutScreenEvents.SetEmailContact(it)) }
            },
            modifier = Modifier
                .fillMaxWidth(),
            placeholder = {
                Text(
                    text = stringResource(R.string.email),
                )
            },
            isError = state.emailContactError != null,
            supportingText = if (state.emailContactError != null) {{
                EmailContactError(state)()
            }} else null,
            singleLine = true,
        )
        Spacer(
            modifier = Modifier.height(AlnoRioTheme.spacings.md)
        )
    }
}
