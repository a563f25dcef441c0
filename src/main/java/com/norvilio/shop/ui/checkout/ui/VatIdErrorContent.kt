package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvilio.ui_core.components.ErrorMessage

/**
 * Error slot for the VAT ID field. It is built only while vatIdError is non-null, so the list
 * holds one message.
 */
internal fun VatIdErrorContent(state: CheckoutFormDataState): @Composable () -> Unit = {
    ErrorMessage(
        modifier = Modifier.fillMaxWidth(), errors = listOfNotNull(state.vatIdError)
    )
}
