package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.ui_core.components.ErrorMessage

@Suppress("ktlint:standard:function-naming")
@Composable
private fun CheckoutCompanyNameErrorContent(state: CheckoutFormDataState) {
    // Wrapped in a one-element list because ErrorMessage takes a list of error strings.
    ErrorMessage(
        modifier = Modifier.fillMaxWidth(),
        errors =
        listOfNotNull(state.companyNameError),
    )
}
