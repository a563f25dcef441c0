/*
 * Draws one checkbox of the registration form, chosen by kind, reading its checked state from
 * RegisterCardScreenState and sending changes as FormActions through onValueChange. Kind 0 shows
 * whether the account assignment is expanded. Kind 1 shows whether it equals BookSelectedState.
 * Kind 2 shows the terms consent, and any other kind shows the marketing consent. Every branch
 * uses the theme's surface colour for the checked box and both borders.
 */
package app.registration

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.LocalColorSystem

// Renders one of the form's checkboxes, selected by kind.
class FormFieldContent(
    val kind: Int,
    val onValueChange: (FormAction) -> Unit,
    val state: RegisterCardScreenState
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // A null accountAssignmentState counts as unchecked, because the comparison with true
            // then gets null.
            0 -> Checkbox(
                checked = state.accountAssignmentState?.isExpanded() == true,
                onCheckedChange = remember(onValueChange) { io.ktor.http.a_2(29, onValueChange) },
                colors = CheckboxDefaults.colors().copy(
                    checkedBoxColor = LocalColorSystem.current.surface.color,
                    checkedBorderColor = LocalColorSystem.current.surface.color,
                    uncheckedBorderColor = LocalColorSystem.current.surface.color
                )
            )
            // EventWrapper kind 0 sends NoAccountAssignmentChanged with the new checked value;
            // remember keeps the same callback across recompositions until onValueChange changes.
            1 -> Checkbox(
                checked = state.accountAssignmentState == BookSelectedState,
                onCheckedChange = remember(onValueChange) { EventWrapper(0, onValueChange) },
                colors = CheckboxDefaults.colors().copy(
                    checkedBoxColor = LocalColorSystem.current.surface.color,
                    checkedBorderColor = LocalColorSystem.current.surface.color,
                    uncheckedBorderColor = LocalColorSystem.current.surface.color
                )
            )
            // EventWrapper kind 3 sends SetTermsConsent, and the else branch below uses kind 4 to
            // send SetMarketingConsent.
            2 -> Checkbox(
                checked = state.termsConsent,
                onCheckedChange = remember(onValueChange) { EventWrapper(3, onValueChange) },
                colors = CheckboxDefaults.colors().copy(
                    checkedBoxColor = LocalColorSystem.current.surface.color,
                    checkedBorderColor = LocalColorSystem.current.surface.color,
                    uncheckedBorderColor = LocalColorSystem.current.surface.color
                )
            )
            else -> Checkbox(
                checked = state.marketingConsent,
                onCheckedChange = remember(onValueChange) { EventWrapper(4, onValueChange) },
                colors = CheckboxDefaults.colors().copy(
                    checkedBoxColor = LocalColorSystem.current.surface.color,
                    checkedBorderColor = LocalColorSystem.current.surface.color,
                    uncheckedBorderColor = LocalColorSystem.current.surface.color
                )
            )
        }
    }
}
