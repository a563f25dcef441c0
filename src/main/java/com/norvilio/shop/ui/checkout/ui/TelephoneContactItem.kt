/*
 * Renders the editable telephone field of the checkout form. Each change is forwarded as
 * SetTelephoneContact through onTriggerEvent, while the field displays state.telephoneContact, so
 * the text only updates when the caller passes back a new state. A non-null
 * state.telephoneContactError drives both the error styling and the message shown beneath the
 * field.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.shop.R
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField

internal class TelephoneContactItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {

    @Composable
    fun LazyItemScope.Content() {
        AlnoRioTextField(
            modifier = Modifier
                .fillMaxWidth(),
            value = state.telephoneContact,
            onValueChange = { value ->
                onTriggerEvent(ShopCheckoutScreenEvents.SetTelephoneContact(value))
            },
            label = { Text(stringResource(R.string.checkout_label_telephone_placeholder)) },
            supportingText = if (state.telephoneContactError != null) {
                {
                    // This lambda is only built when an error is present, and the error value is
                    // handed to ErrorMessage as it is.
                    ErrorMessage(Modifier.fillMaxWidth(), state.telephoneContactError)
                }
            } else {
                // With no error, supportingText is null and isError is false. Both come from the
                // same null check, so the error styling and the message always appear or disappear
                // together.
                null
            },
            isError = state.telephoneContactError != null,
            singleLine = true,
        )
    }
}
