package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.shop.R
import com.norvilio.ui_core.components.AlnoRioCountryPicker

/**
 * Holds no selection of its own; a pick is only reported as SetCountryShipping and appears once
 * state.countryShipping changes.
 */
class CountryPickerItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit
) {
    /**
     * The LazyItemScope receiver is unused; it limits calls to lazy list items.
     */
    @Composable
    @Suppress("UnusedReceiverParameter")
    operator fun LazyItemScope.invoke(): Unit {
        AlnoRioCountryPicker(
            modifier = Modifier.Companion.fillMaxWidth(),
            placeholderText = stringResource(R.string.checkout_placeholder_country),
            selectedCountry = state.countryShipping,
            null,
            onCountrySelected = { item ->
                onTriggerEvent(ShopCheckoutScreenEvents.SetCountryShipping(item))
            }
        )
    }
}
