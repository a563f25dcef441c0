/*
 * Renders a checkbox whose checked flag comes from the registration state and whose toggles go
 * back out as OnAgbCheckedChanged events; it holds no state of its own, so the box only changes
 * once the caller passes a state with an updated agbChecked.
 */
package com.norvilio.auth.ui.registration

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * AGB checkbox.
 */
internal class AgbCheckbox(
    private val state: RegistrationDataState,
    private val onTriggerEvent: (RegistrationEvents) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val checked = state.agbChecked
        // Keyed on onTriggerEvent so recomposition reuses one lambda instance.
        val onCheckedChange = remember(onTriggerEvent) {
            { value: Boolean ->
                onTriggerEvent(RegistrationEvents.OnAgbCheckedChanged(value))
            }
        }

        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                uncheckedColor = AlnoRioTheme.colorSystem.surface.accentBlue,
            ),
        )
    }
}
