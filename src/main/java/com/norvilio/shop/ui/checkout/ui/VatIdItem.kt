/*
 * Builds the lazy-list row for the VAT ID input, a single-line field showing state.vatId that
 * forwards each edit as a SetVatId event instead of storing it, so the text updates only after a
 * new state arrives. Unlike the company-division row, it sets no keyboard capitalization, and a
 * medium spacer follows.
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
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

internal fun VatIdItem(
    state: CheckoutFormDataState,
    onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    AlnoRioTextField(
        modifier = Modifier.fillMaxWidth(), value = state.vatId, label = {
            androidx.compose.material.Text(
                text = stringResource(R.string.shop_checkout_placeholder_vat_id)
            )
        }, isError = state.vatIdError != null, supportingText = state.vatIdError?.let {
            // A null vatIdError leaves supportingText null; otherwise this slot renders that one
            // message.
            VatIdErrorContent(state)
        }, onValueChange = {
            onTriggerEvent(
                ShopCheckoutScreenEvents.SetVatId(
                    vatId = it
                )
            )
        }, singleLine = true)
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
}
