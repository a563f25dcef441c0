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

/**
 * Builds the salutation dropdown for a lazy list. It offers every Salutation entry in declaration
 * order, labels each one through SalutationLabel, and sends the pick as SetSalutation.
 */
internal fun SalutationItem(
    state: CheckoutFormDataState,
    onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    DropDownSelectionFormField(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.checkout_placeholder_salutation),
        selected = state.salutation,
        items = Salutation.entries.toImmutableList(),
        optionText = SalutationLabel,
        onSelected = {
            onTriggerEvent(
                ShopCheckoutScreenEvents.SetSalutation(
                    salutation = it
                )
            )
        },
    )
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
}
