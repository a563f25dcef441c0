/*
 * Renders the address-line-1 text field in two variants for a lazy checkout list. Both variants
 * read the shared CheckoutFormDataState and send each edit through onTriggerEvent instead of
 * changing state themselves, so new text appears only after the handler updates state and
 * recomposition passes it back. Content() edits the primary addressLine1 value and shows a label.
 * invoke() edits the shipping copy and shows a placeholder. Each variant sets the field to error
 * when its own error value is non-null, and each ends with medium spacing.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.norvilio.shop.R
import com.norvilio.ui_core.components.ErrorMessage

/**
 * Checkout screen item for the primary address field.
 *
 * Uses [AlnoRioTextField] with [KeyboardCapitalization.Words], label and error/helper text from
 * form data. Triggers [ShopCheckoutScreenEvents.SetAddressLine1].
 */
class ShopCheckoutAddressLine1Item(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit
) {
    /**
     * Supporting text is built only when addressLine1Error is non-null, and isError uses the same
     * check, so the error styling and the error text appear together.
     */
    @Composable
    fun LazyItemScope.Content() {
        AlnoRioTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.addressLine1,
            label = { AddressLine1Label() },
            supportingText = if (state.addressLine1Error != null) {
                { CheckoutFormAddressLine1Error(state).invoke() }
            } else null,
            isError = state.addressLine1Error != null,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words
            ),
            singleLine = true,
            onValueChange = { onTriggerEvent(ShopCheckoutScreenEvents.SetAddressLine1(it)) }
        )
        // The medium spacer always follows the field, with or without an error, and separates it
        // from the next lazy item.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }

    /**
     * Operator form, called as item() from inside a LazyItemScope. It works on the shipping
     * fields: addressLine1Shipping, SetAddressLine1Shipping and addressLine1ErrorShipping.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        AlnoRioTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.addressLine1Shipping,
            onValueChange = { onTriggerEvent(ShopCheckoutScreenEvents.SetAddressLine1Shipping(it)) },
            placeholder = {
                Text(
                    text = stringResource(R.string.checkout_placeholder_address)
                )
            },
            isError = state.addressLine1ErrorShipping != null,
            supportingText = state.addressLine1ErrorShipping?.let {
                {
                    // The error is read again from state rather than taken from the let parameter,
                    // so listOfNotNull gives a one-item list while the error is set and an empty
                    // list if it is null when this lambda runs.
                    ErrorMessage(
                        modifier = Modifier.fillMaxWidth(),
                        errors = listOfNotNull(state.addressLine1ErrorShipping)
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words
            ),
            singleLine = true
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
