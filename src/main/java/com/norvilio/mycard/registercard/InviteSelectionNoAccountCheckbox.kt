/*
 * Draws the checkbox for registering a card without any account assignment. It is ticked only
 * while the state's assignment is NoAccount, and toggling it sends the new checked value as an
 * event rather than changing anything locally.
 */
package com.norvilio.mycard.registercard

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable

import com.norvilio.ui_core.theme.AlnoRioTheme

internal class InviteSelectionNoAccountCheckbox(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) {
    
    @Composable
    operator fun invoke() {
        // A null assignment state is not NoAccount, so the box shows unchecked.
        val isChecked = state.accountAssignmentState == AccountAssignmentState.NoAccount
        val accentColor = AlnoRioTheme.colorSystem.surface.accentBlue

        // The box and both border colours use the accent blue, so the outline keeps that colour
        // whether ticked or not.
        Checkbox(
            checked = isChecked,
            onCheckedChange = { onTriggerEvent(RegisterCardScreenEvents.OnNoAccountAssignmentChanged(it)) },
            colors = CheckboxDefaults.colors().copy(
                checkedBoxColor = accentColor,
                checkedBorderColor = accentColor,
                uncheckedBorderColor = accentColor,
            ),
        )
    }
}
