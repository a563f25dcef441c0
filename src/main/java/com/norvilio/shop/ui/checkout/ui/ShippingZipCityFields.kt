/*
 * Renders the shipping zipcode and city inputs in one row inside a lazy-list item, followed by a
 * shared error area. State and the event callback come in through the constructor. Content reads
 * current values and error flags from the state and turns each edit into a SetZipcodeShipping or
 * SetCityShipping event for the screen to handle. It uses the same layout and error rules as the
 * address-line pair, so a change to one usually needs a matching change to the other.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization

import com.norvilio.shop.R
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class ShippingZipCityFields(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        val noLeadingIcon = null
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
        ) {
            val noLineLimit = null
            val noTrailingIcon = null
            // Zipcode has weight 1 against the city's 2.2, so of the width left after the spacer
            // it takes 1/3.2, about 31%, and the city takes about 69%.
            AlnoRioTextField(
                value = state.zipcodeShipping,
                onValueChange = {
                    onTriggerEvent(ShopCheckoutScreenEvents.SetZipcodeShipping(it))
                },
                modifier = Modifier.weight(1f),
                leadingIcon = noLeadingIcon,
                trailingIcon = noTrailingIcon,
                placeholder = { Text(stringResource(R.string.zipcode)) },
                isError = state.zipcodeErrorShipping != null,
            )
            Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.md))
            AlnoRioTextField(
                value = state.cityShipping,
                onValueChange = {
                    onTriggerEvent(ShopCheckoutScreenEvents.SetCityShipping(it))
                },
                modifier = Modifier.weight(2.2f),
                leadingIcon = noLeadingIcon,
                trailingIcon = noTrailingIcon,
                placeholder = { Text(stringResource(R.string.city)) },
                isError = state.cityErrorShipping != null,
                keyboardOptions =
                    KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                    ),
            )
        }
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
        // Only the zipcode and city errors trigger the message area, so a combined error on its
        // own, with both of them null, stays hidden.
        if (state.zipcodeErrorShipping != null || state.cityErrorShipping != null) {
            // The combined list wins when it is non-null. Otherwise the second component of each
            // present error is gathered and nulls are dropped, so a zipcode error alone yields a
            // one-item list.
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                errors =
                    state.combined2LineZipCityErrorShipping
                        ?: listOfNotNull(
                            state.zipcodeErrorShipping?.second,
                            state.cityErrorShipping?.second,
                        ),
            )
        }
        // The xs gap above always appears, with or without errors, and this md gap closes the
        // block before the next item.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
