/*
 * Shows the e-mail field's error text from CheckoutFormDataState as a full-width ErrorMessage; a
 * null error yields an empty list rather than null.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.ErrorMessage

internal class EmailContactError(
    private val state: CheckoutFormDataState,
) {

    @Composable
    operator fun invoke() {
        ErrorMessage(
            modifier = Modifier
                .fillMaxWidth(),
            listOfNotNull(state.emailContactError),
        )
    }
}
