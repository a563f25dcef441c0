/*
 * Draws a controlled Material 3 checkbox. Its checked value is read from `state.marketingConsent`,
 * and each toggle is sent out as a `SetMarketingConsent` event instead of being stored here. The
 * box therefore only changes after the caller updates the state and recomposes.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import com.norvilio.ui_core.theme.AlnoRioTheme

class MarketingConsentCheckbox(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit
) {
    @Composable
    operator fun invoke() {
        val getMarketingConsent = state.marketingConsent
        // `copy` keeps the remaining defaults, such as checkmark and disabled colors, and replaces
        // only the three colors passed below.
        val marketingDefaultColors = CheckboxDefaults.colors()
        val accentBlue = AlnoRioTheme.colorSystem.surface.accentBlue
        Checkbox(
            checked = getMarketingConsent,
            onCheckedChange = {
                onTriggerEvent(
                    ShopCheckoutScreenEvents.SetMarketingConsent(
                        consent = it
                    )
                )
            },
            colors = marketingDefaultColors.copy(
                checkedBoxColor = accentBlue,
                checkedBorderColor = accentBlue,
                uncheckedBorderColor = accentBlue
            )
        )
    }
}
