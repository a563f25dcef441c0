/*
 * Binds the termsConsent flag of the screen state to a checkbox and reports each toggle as a
 * SetTermsConsent event, leaving the state holder to store the new value.
 */
package com.norvilio.mycard.registercard

import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable

import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlin.Unit

/**
 * Content (Checkbox) cho Terms Consent Checkbox
 */
@Composable
internal fun TermsConsentCheckbox(
    state: RegisterCardScreenState,
    onTriggerEvent: (RegisterCardScreenEvents) -> Unit
) {
    // The colors match the marketing checkbox exactly: accent blue for the checked fill and for
    // both borders, with Material defaults elsewhere.
    Checkbox(
        checked = state.termsConsent,
        onCheckedChange = { isChecked ->
            onTriggerEvent(RegisterCardScreenEvents.SetTermsConsent(isChecked))
        },
        colors = CheckboxDefaults.colors().copy(
            checkedBoxColor = AlnoRioTheme.colorSystem.surface.accentBlue,
            checkedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
            uncheckedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
        ),
    )
}
