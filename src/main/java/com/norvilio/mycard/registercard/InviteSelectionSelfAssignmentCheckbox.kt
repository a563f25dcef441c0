/*
 * Draws the checkbox for assigning the card to the user themself. Its ticked state comes from
 * isSelfAssigned on the current assignment, and a toggle is reported as an OnSelfAssignmentChanged
 * event for the screen's handler to apply.
 */
package com.norvilio.mycard.registercard

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable

import com.norvilio.ui_core.theme.AlnoRioTheme

internal class InviteSelectionSelfAssignmentCheckbox(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {
    
    @Composable
    operator fun invoke() {
        val accountState = state.accountAssignmentState
        // With no assignment state yet, the box shows unchecked instead of calling isSelfAssigned.
        val isChecked = accountState?.isSelfAssigned() ?: false
        val accentColor = AlnoRioTheme.colorSystem.surface.accentBlue

        Checkbox(
            checked = isChecked,
            onCheckedChange = { onTriggerEvent(RegisterCardScreenEvents.OnSelfAssignmentChanged(it)) },
            colors = CheckboxDefaults.colors().copy(
                checkedBoxColor = accentColor,
                checkedBorderColor = accentColor,
                uncheckedBorderColor = accentColor,
            ),
        )
    }
}
