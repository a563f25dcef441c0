/*
 * Shows the first-name contact error of the checkout form as a full-width error message.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.ErrorMessage

internal class FirstnameErrorItem(
    private val state: CheckoutFormDataState,
) {
    @Composable
    fun invoke() {
        // A null firstnameContactError becomes an empty list.
        ErrorMessage(
            modifier = Modifier.fillMaxWidth(),
            listOfNotNull(state.firstnameContactError),
        )
    }
}
