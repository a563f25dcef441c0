/*
 * Builds the lazy-list row for the company-name input: a single-line field bound to
 * state.companyName whose edits are only forwarded as SetCompanyName events, so the shown text
 * changes once an updated state is passed back in. The error flag and the error slot both key off
 * companyNameError, which keeps them in step, and a medium spacer follows.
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

internal fun CompanyNameItem(
    state: CheckoutFormDataState,
    onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    AlnoRioTextField(
        modifier = Modifier.fillMaxWidth(), value = state.companyName, label = {
            androidx.compose.material.Text(
                text = stringResource(R.string.checkout_placeholder_company_name)
            )
        }, isError = state.companyNameError != null, supportingText = state.companyNameError?.let {
            // Reached only when companyNameError is non-null, and the slot reads the message from
            // state itself.
            CompanyNameErrorContent(state)
        }, onValueChange = {
            onTriggerEvent(
                ShopCheckoutScreenEvents.SetCompanyName(
                    companyName = it
                )
            )
        }, singleLine = true)
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
}
