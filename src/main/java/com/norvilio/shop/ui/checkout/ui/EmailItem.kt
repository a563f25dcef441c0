/*
 * Shows the checkout email as a disabled text field filled from state.email, followed by a medium
 * gap. No event callback is taken, so nothing the user does in this field reaches any state.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.shop.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class EmailItem(
    private val state: CheckoutFormDataState,
) {

    @Composable
    fun LazyItemScope.Content() {
        // With enabled = false and an empty onValueChange, any change to the field is dropped, so
        // the shown value only ever follows state.email.
        AlnoRioTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.email,
            // read only
            onValueChange = {},
            enabled = false,
            label = { Text(stringResource(R.string.checkout_label_email_placeholder)) },
            singleLine = true,
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.md))
    }
}
