/*
 * Lays out one form field in a column. The primary field shows its formatted value as clickable
 * text. Every other field goes to ErrorLabel with its error code, visibility flag and focus
 * requester. An animated spacer follows either branch. Visibility and error come from shared
 * MutableState holders, which this class reads and, for visibility only, toggles.
 */
package app.financial

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.fields.FormFieldText
import app.forms.FieldError
import app.forms.FieldTransformer
import app.forms.FormField
import app.forms.FormFieldState
import app.verification.ui.InputStage

/**
 * invoke must run inside a composition. Reading the two state holders there makes the column
 * recompose when they change.
 */
internal class AnimatedFieldContent(
    private val modifier: Modifier,
    private val isPrimary: Boolean,
    private val field: FormField,
    private val fieldState: FormFieldState,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val hasSpacing: Boolean,
    private val nextField: FormField?,
    private val inputStage: InputStage,
    private val isLastField: Boolean,
    private val label: String,
    private val visibleState: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val errorState: MutableState<FieldError?>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(modifier = modifier) {
            if (isPrimary) {
                // A field with no type still renders, with an empty label.
                val type = field.type ?: ""
                val rawText = fieldState.text.value
                val displayText = rawText.N(fieldState.transformer.value().limit())
                val transformed = fieldState.transformer.value()
                val valueText = if (transformed is FieldTransformer) {
                    // format may return null, and then the unformatted text is shown.
                    transformed.format(displayText) ?: displayText
                } else {
                    displayText
                }

                FormFieldText(
                    enabled = enabled,
                    label = type,
                    value = valueText,
                    modifier = Modifier.padding(top = 8.dp),
                    onClick = onClick
                )
            } else {
                // This is null when no error is set.
                val errorMessage = errorState.value?.code
                val visible = visibleState.value
                val dpValue = if (hasSpacing) 8.dp else 0.dp
                val paddedModifier = Modifier.padding(top = dpValue)
                // The lambda is keyed on the holder, so one lambda is kept across recompositions.
                // Each call flips the flag, so two calls restore it.
                val toggleVisible: () -> Unit = remember(visibleState) {
                    { visibleState.value = !visibleState.value }
                }

                ErrorLabel(
                    errorMessage,
                    field,
                    fieldState,
                    nextField,
                    inputStage,
                    enabled,
                    false,
                    isLastField,
                    hasSpacing,
                    label,
                    visible,
                    toggleVisible,
                    paddedModifier,
                    focusRequester
                )
            }

            // With hasSpacing the spacer always shows. Without it, the spacer shows only in
            // InputtingRemainingFields, so at InputtingPrimaryField it is hidden.
            val shouldShow = if (hasSpacing) true else inputStage == InputStage.InputtingRemainingFields
            AnimatedVisibility(visible = shouldShow) {
                ExitSpacing(hasSpacing)
            }
        }
    }
}
