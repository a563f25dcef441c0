/*
 * Wraps the Material3 outlined text field so all app fields share one text style and set of accent
 * colours. Callers pass the usual field parameters, which are forwarded unchanged, and maxLines
 * follows singleLine unless it is given.
 */
package com.norvilio.ui_core.components.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The app's outlined text field in its colours; the parameters are those of the Material3 field.
 */
@Composable
fun AlnoRioTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Colours are read from the theme at each composition, so the field follows the current
    // AlnoRioTheme.
    val colors = AlnoRioTheme.colorSystem
    // Only the focus, cursor and error colours are set, and every other colour keeps the Material3
    // default. The error colours apply to border, label and supporting text while isError is true.
    // With singleLine true and no maxLines given, maxLines is 1; otherwise it is Int.MAX_VALUE.
    // The interactionSource is remembered per call site unless the caller passes one to observe
    // focus or presses.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = AlnoRioTheme.typography.body.base.regular,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colors.surface.accentBlue,
            focusedLabelColor = colors.surface.accentBlue,
            cursorColor = colors.surface.accentBlue,
            errorBorderColor = colors.surface.errorAccent,
            errorLabelColor = colors.surface.errorAccent,
            errorSupportingTextColor = colors.text.error,
        ),
    )
}
