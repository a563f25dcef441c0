/*
 * Fixes the shared text field to password entry, while the caller still supplies the value, label,
 * error flag and keyboard action.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.norvilio.ui_core.components.textfield.AlnoRioTextField

/**
 * A single-line password field: the text is masked and the keyboard is the password keyboard with
 * the given [imeAction].
 */
@Composable
fun AlnoRioPasswordInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // PasswordVisualTransformation only changes what is drawn, so value and onValueChange still
    // carry the plain text. Passing singleLine true makes the field's maxLines default to 1. The
    // given keyboardActions decide what pressing the imeAction key does.
    AlnoRioTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        isError = isError,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
