/*
 * Shows the address-line-1 validation message from the checkout form state in a full-width
 * ErrorMessage.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.ErrorMessage

internal class CheckoutFormAddressLine1Error(
    private val state: CheckoutFormDataState,
) {
    @Composable
    fun invoke() {
        // listOfNotNull yields an empty list when addressLine1Error is null, and a one-element
        // list otherwise.
        ErrorMessage(
            modifier = Modifier.fillMaxWidth(),
            listOfNotNull(state.addressLine1Error),
        )
    }
}
