/*
 * Shows the marketingConsent flag from the screen state as a checkbox and sends each toggle back
 * as a SetMarketingConsent event, so the box changes only after updated state comes back.
 */
package com.norvilio.mycard.registercard

import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable

import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlin.Unit

/**
 * Content (Checkbox) cho Marketing Consent Checkbox
 */
@Composable
internal fun MarketingConsentCheckbox(
    state: RegisterCardScreenState,
    onTriggerEvent: (RegisterCardScreenEvents) -> Unit
) {
    // The checked fill and both borders use the theme accent blue, so checked and unchecked boxes
    // share an outline; all other colors keep the Material defaults.
    Checkbox(
        checked = state.marketingConsent,
        onCheckedChange = { isChecked ->
            onTriggerEvent(RegisterCardScreenEvents.SetMarketingConsent(isChecked))
        },
        colors = CheckboxDefaults.colors().copy(
            checkedBoxColor = AlnoRioTheme.colorSystem.surface.accentBlue,
            checkedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
            uncheckedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
        ),
    )
}
