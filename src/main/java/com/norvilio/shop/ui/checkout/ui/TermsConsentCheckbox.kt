/*
 * Draws the terms checkbox the same way as the marketing one: its checked value comes from
 * `state.termsConsent`, and toggles are sent out as `SetTermsConsent` events. The difference is
 * that a non-null `termsConsentError` turns the unchecked border to the error accent, so a
 * validation failure shows on the box itself.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import com.norvilio.ui_core.theme.AlnoRioTheme

class TermsConsentCheckbox(
    private val state: CheckoutFormDataState,
    private val onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit
) {
    @Composable
    operator fun invoke() {
        val getTermsConsent = state.termsConsent
        val termsDefaultColors = CheckboxDefaults.colors()
        val accentBlue = AlnoRioTheme.colorSystem.surface.accentBlue
        // With an error present and the box unchecked, the border uses `errorAccent`. Once the box
        // is checked, `checkedBorderColor` applies instead, so the error color stops showing even
        // if the error is still set.
        val uncheckedBorderColor = if (state.termsConsentError == null) {
            AlnoRioTheme.colorSystem.surface.accentBlue
        } else {
            AlnoRioTheme.colorSystem.surface.errorAccent
        }

        Checkbox(
            checked = getTermsConsent,
            onCheckedChange = {
                onTriggerEvent(
                    ShopCheckoutScreenEvents.SetTermsConsent(
                        consent = it
                    )
                )
            },
            colors = termsDefaultColors.copy(
                checkedBoxColor = accentBlue,
                checkedBorderColor = accentBlue,
                uncheckedBorderColor = uncheckedBorderColor // Warna saat Error
            )
        )
    }
}
