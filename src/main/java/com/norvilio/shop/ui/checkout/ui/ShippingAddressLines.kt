/*
 * Renders the second and third shipping address lines side by side as one lazy-list item, with a
 * shared error area underneath. The class holds a form state snapshot and an event callback.
 * Content reads values and error flags from the state and sends each edit out as a checkout screen
 * event instead of changing anything itself. Because Content has LazyItemScope as its receiver, it
 * can only be called from inside a lazy list item.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.shop.R
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class ShippingAddressLines(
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
            // Each field has weight 1, so the two fields split evenly whatever width is left after
            // the md spacer between them.
            AlnoRioTextField(
                value = state.addressLine2Shipping,
                onValueChange = {
                    onTriggerEvent(ShopCheckoutScreenEvents.SetAddressLine2Shipping(it))
                },
                modifier = Modifier.weight(1f),
                leadingIcon = noLeadingIcon,
                trailingIcon = noTrailingIcon,
                placeholder = { Text(stringResource(R.string.address_line_2)) },
                isError = state.addressLine2ErrorShipping != null,
            )
            Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.md))
            AlnoRioTextField(
                value = state.addressLine3Shipping,
                onValueChange = {
                    onTriggerEvent(ShopCheckoutScreenEvents.SetAddressLine3Shipping(it))
                },
                modifier = Modifier.weight(1f),
                leadingIcon = noLeadingIcon,
                trailingIcon = noTrailingIcon,
                placeholder = { Text(stringResource(R.string.address_line_3)) },
                isError = state.addressLine3ErrorShipping != null,
            )
        }
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
        // Only the two per-field errors decide whether the message area appears. A combined error
        // set while both per-field errors are null is not shown.
        if (state.addressLine2ErrorShipping != null || state.addressLine3ErrorShipping != null) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                errors =
                    state.combined2LineAdressErrorShipping
                        ?: listOfNotNull(
                            state.addressLine2ErrorShipping?.second,
                            state.addressLine3ErrorShipping?.second,
                        ),
            )
        }
        // The xs spacer above is emitted whether or not there is an error, and this md gap
        // separates the whole block from the next item.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
