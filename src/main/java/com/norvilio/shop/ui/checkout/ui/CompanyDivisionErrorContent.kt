package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.ErrorMessage

/**
 * Error slot for the company-division field. It is built only while companyDivisionError is
 * non-null, so the list holds one message.
 */
internal fun CompanyDivisionErrorContent(state: CheckoutFormDataState): @Composable () -> Unit = {
    ErrorMessage(
        modifier = Modifier.fillMaxWidth(), errors = listOfNotNull(state.companyDivisionError)
    )
}
