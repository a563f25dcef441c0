/*
 * Builds the lazy-list row for the company-division input of the checkout form. The field displays
 * state.companyDivision and only reports edits as SetCompanyDivision events, so typed text appears
 * once a rebuilt state with the new value reaches this function. Word capitalization is requested
 * from the keyboard, and a medium spacer follows the field.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization

import com.norvilio.shop.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * State is captured when this is called, so the returned lambda keeps showing that snapshot until
 * the caller builds a new one.
 */
internal fun CompanyDivisionItem(
    state: CheckoutFormDataState,
    onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    AlnoRioTextField(
        modifier = Modifier.fillMaxWidth(), value = state.companyDivision, label = {
            androidx.compose.material.Text(
                text = stringResource(R.string.checkout_placeholder_company_division)
            )
        }, isError = state.companyDivisionError != null, supportingText = state.companyDivisionError?.let {
            // The let value is ignored; it only makes supportingText null when there is no error
            // and this slot otherwise.
            CompanyDivisionErrorContent(state)
        }, onValueChange = {
            onTriggerEvent(
                ShopCheckoutScreenEvents.SetCompanyDivision(
                    companyDivision = it
                )
            )
        }, keyboardOptions = KeyboardOptions(KeyboardCapitalization.Words),
        singleLine = true,
    )
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
}
