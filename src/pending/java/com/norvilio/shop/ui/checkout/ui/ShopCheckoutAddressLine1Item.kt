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
    @Composable
    fun LazyItemScope.Content() {
        // Helper text exists only while addressLine1Error is non-null, and then always in error
        // style; with no error the field shows no helper line at all.
        AlnoRioTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.addressLine1,
            label = { AddressLine1Label() },
            helperText = if (state.addressLine1Error != null) {
                { AddressLine1ErrorContent(state) }
            } else null,
            isHelperTextError = state.addressLine1Error != null,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words
            ),
            singleLine = true,
            onValueChange = { onTriggerEvent(ShopCheckoutScreenEvents.SetAddressLine1(it)) }
        )
        // The trailing md gap separates this field from the next list item.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
