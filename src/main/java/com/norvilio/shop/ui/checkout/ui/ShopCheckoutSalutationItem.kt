/*
 * Draws the salutation picker of the shipping part of the checkout form as a lazy list item. A
 * drop-down lists every Salutation entry, marks the one held in the form state and reports a pick
 * as a SetSalutationShipping event rather than changing the state itself.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.norvilio.core.entities.domain.Salutation
import com.norvilio.shop.R
import com.norvilio.ui_core.components.DropDownSelectionFormField
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlinx.collections.immutable.toImmutableList

internal class ShopCheckoutSalutationItem(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Options follow the declaration order of Salutation.entries, and SalutationLabel gives
        // each one its visible text.
        DropDownSelectionFormField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.checkout_placeholder_salutation),
            selected = state.salutationShipping,
            items = Salutation.entries.toImmutableList(),
            optionText = SalutationLabel,
            onSelected = { onTriggerEvent(ShopCheckoutScreenEvents.SetSalutationShipping(it)) }
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
    }
}
