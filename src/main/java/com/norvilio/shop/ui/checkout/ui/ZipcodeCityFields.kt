/*
 * Lays out the zip code and city inputs of the checkout address side by side, with one error block
 * under them. Each keystroke is sent as SetZipcode or SetCity through onTriggerEvent, and the
 * fields show whatever state holds, so typed text appears only after the handler updates state. A
 * field is marked as failing whenever its error in state is non-null.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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

internal class ZipcodeCityFields(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            AlnoRioTextField(
                modifier = Modifier.weight(1f),
                label = {
                    Text(text = stringResource(R.string.checkout_address_unit_zip_code))
                },
                value = state.zipcode,
                onValueChange = {
                    onTriggerEvent(ShopCheckoutScreenEvents.SetZipcode(it))
                },
                isError = state.zipcodeError != null,
                singleLine = true,
            )
            Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.md))
            AlnoRioTextField(
                modifier = Modifier.weight(2.2f),
                label = {
                    Text(text = stringResource(R.string.checkout_address_unit_city))
                },
                value = state.city,
                keyboardOptions =
                    KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                    ),
                isError = state.cityError != null,
                onValueChange = {
                    onTriggerEvent(ShopCheckoutScreenEvents.SetCity(it))
                },
                singleLine = true,
            )
        }

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))

        // The block appears only when at least one field has an error. For example, with a zip
        // error, no city error and no combined message, only the zip error's second component is
        // shown.
        if (state.zipcodeError != null || state.cityError != null) {
            // Without a combined message, the single field errors are shown instead
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                errors =
                    state.combined2LineZipCityError
                        ?: listOfNotNull(
                            state.zipcodeError?.second,
                            state.cityError?.second,
                        ),
            )
        }

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
