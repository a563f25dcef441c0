package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Checkout screen item for the second and third address lines.
 *
 * Renders two [AlnoRioTextField]s in a row (equal weight) and a combined error message below when
 * either line has validation errors.
 */
class ShopCheckoutAddressLine2And3Row(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f) on both fields, the width left after the fixed spacer is split
            // evenly. For example, a 300 dp row with a 16 dp spacer gives each field 142 dp.
            AlnoRioTextField(
                modifier = Modifier.weight(1f),
                value = state.addressLine2,
                label = { AddressLine2Label() },
                isError = state.addressLine2Error != null,
                singleLine = true,
                onValueChange = { onTriggerEvent(ShopCheckoutScreenEvents.SetAddressLine2(it)) }
            )
            Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.md))
            AlnoRioTextField(
                modifier = Modifier.weight(1f),
                value = state.addressLine3,
                label = { AddressLine3Label() },
                singleLine = true,
                isError = state.addressLine3Error != null,
                onValueChange = { onTriggerEvent(ShopCheckoutScreenEvents.SetAddressLine3(it)) }
            )
        }
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
        // The error block is shown when either line has an error. Each field also switches to
        // error styling from its own check.
        if(state.addressLine2Error != null || state.addressLine3Error != null) {
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                errors = state.combined2LineAdressError
                    ?: listOfNotNull(
                        state.addressLine2Error?.second,
                        state.addressLine3Error?.second
                    )
            )
        }
        // The closing medium spacer matches the gap the other checkout items leave below
        // themselves.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
