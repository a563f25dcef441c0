/*
 * Draws the first-name field of the shipping part of the checkout form as one item of a lazy list.
 * The field shows the value held in the form state and sends every edit out as a
 * SetFirstnameShipping event, so the text changes only once whatever owns the state applies that
 * event. A first-name error in the state switches the field to its error look and shows the
 * message below it.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization

import com.norvilio.shop.R
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class ShopCheckoutFirstnameItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        AlnoRioTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.firstnameShipping,
            onValueChange = { onTriggerEvent(ShopCheckoutScreenEvents.SetFirstnameShipping(it)) },
            placeholder = {
                Text(
                    text = stringResource(R.string.checkout_placeholder_firstname)
                )
            },
            isError = state.firstnameErrorShipping != null,
            supportingText = state.firstnameErrorShipping?.let {
                {
                    // This lambda exists only when an error is set, so supportingText stays null
                    // otherwise; listOfNotNull wraps that one error into the list that
                    // ErrorMessage takes.
                    ErrorMessage(
                        modifier = Modifier.fillMaxWidth(),
                        errors = listOfNotNull(state.firstnameErrorShipping)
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
