/*
 * Draws the private option of the customer-type choice as a radio button: its checked state comes
 * from the form state, and a click only reports the choice upward as an event.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable

import com.norvilio.ui_core.theme.AlnoRioTheme

internal class CheckoutFormPrivateRadio(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
) {
    @Composable
    fun invoke() {
        // Selected and unselected colors are the same accent, so only the filled dot tells the two
        // states apart.
        RadioButton(
            selected = state.customerType == CustomerType.PRIVATE,
            onClick = {
                onTriggerEvent(
                    ShopCheckoutScreenEvents.SetCustomerType(CustomerType.PRIVATE),
                )
            },
            colors =
                RadioButtonDefaults.colors(
                    selectedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                    unselectedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                ),
        )
    }
}
