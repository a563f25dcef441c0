/*
 * Renders the checkout first-name row of a lazy list: a single-line text field bound to the form
 * state's firstname, then a spacer. Each edit is sent as a SetFirstname event instead of being
 * stored locally, so the field shows whatever the caller's state holds after it handles the event.
 * A non-null firstnameError both marks the field as in error and supplies the message shown
 * beneath it.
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
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class FirstnameItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Capitalization Words only asks the keyboard to capitalize each word. The text sent in
        // SetFirstname is passed on exactly as typed.
        AlnoRioTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.firstname,
            onValueChange = remember(onTriggerEvent) {
                { newValue ->
                    onTriggerEvent(ShopCheckoutScreenEvents.SetFirstname(newValue))
                }
            },
            placeholder = { Text(stringResource(R.string.checkout_placeholder_firstname)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
            ),
            singleLine = true,
            isError = state.firstnameError != null,
            supportingText = state.firstnameError?.let { firstnameError ->
                @Composable {
                    ErrorMessage(
                        modifier = Modifier.fillMaxWidth(),
                        errors = arrayOf(firstnameError),
                    )
                }
            },
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.md))
    }
}
