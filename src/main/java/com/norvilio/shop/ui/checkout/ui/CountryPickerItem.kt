/*
 * Renders the checkout country pickers inside a lazy list item: each picker shows a country held
 * in CheckoutFormDataState and turns a pick into a ShopCheckoutScreenEvents event for
 * onTriggerEvent, leaving the state change to whoever handles that event.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.shop.R
import com.norvilio.ui_core.components.AlnoRioCountryPicker
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class CountryPickerItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The pick is not stored here, so the shown country changes only after the handler updates
        // state.country and the item recomposes.
        AlnoRioCountryPicker(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.checkout_placeholder_country),
            data = state.country,
            onCountryPicked = { onTriggerEvent(ShopCheckoutScreenEvents.SetCountry(it)) },
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }

    @Composable
    @Suppress("UnusedReceiverParameter")
    fun LazyItemScope.shipping(): Unit {
        // Reads and writes the shipping country through countryShipping and SetCountryShipping,
        // passes no error message and adds no spacer after it.
        AlnoRioCountryPicker(
            modifier = Modifier.Companion.fillMaxWidth(),
            title = stringResource(R.string.checkout_placeholder_country),
            data = state.countryShipping,
            errorMessage = null,
            onCountryPicked = { item ->
                onTriggerEvent(ShopCheckoutScreenEvents.SetCountryShipping(item))
            }
        )
    }
}
