/*
 * A password input built on the app's shared text field. The caller owns the password text and
 * receives each edit through the callback, while the field itself holds only a local show/hide
 * flag. That flag decides whether characters are masked and which trailing icon appears. A
 * non-null error does three things: it puts the field into error state, supplies a message below
 * it, and tints the icon with the error accent. Two previews render the plain and error states.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview

import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun PasswordField(
    label: String,
    password: String,
    onPasswordChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    error: String? = null,
    actions: KeyboardActions = KeyboardActions.Default
) {
    // remember keeps the flag across recompositions, and it starts false so the password is masked
    // on first display.
    var isPasswordVisible by remember { mutableStateOf(false) }
    // When error is null, the supporting slot receives null, so no message composable is passed
    // down.
    val supportingText = error?.let { @Composable { ErrorMessage(modifier = Modifier.fillMaxWidth(), error) } }
    // Masking applies only while hidden; the value sent to onPasswordChanged is always the raw
    // text either way.
    val visualTransformation = if (isPasswordVisible) VisualTransformation.None
    else PasswordVisualTransformation()
    // Done is only the keyboard key; what it triggers comes from the caller's actions, which by
    // default add no handler.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    )
    AlnoRioTextField(
        modifier = modifier,
        value = password,
        onValueChange = onPasswordChanged,
        label = { Text(label) },
        trailingIcon = {
            val icon =
                if (isPasswordVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility
            val iconColor = if (error == null) AlnoRioTheme.colorSystem.buttons.secondary
            else AlnoRioTheme.colorSystem.surface.errorAccent
            IconButton(
                onClick = { isPasswordVisible = !isPasswordVisible }
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = "",
                    tint = iconColor
                )
            }
        },
        singleLine = true,
        supportingText = supportingText,
        isError = error != null,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = actions
    )
}

@Preview(showBackground = true)
@Composable
private fun PasswordFieldPreview() {
    AlnoRioTheme {
        PasswordField(
            label = "Password",
            password = "Passkey123",
            onPasswordChanged = {}
        )
    }
}

/**
 * Passing an error here exercises the isError styling, the message slot and the error-accent icon
 * tint together.
 */
@Preview(showBackground = true)
@Composable
private fun PasswordFieldErrorPreview() {
    AlnoRioTheme {
        PasswordField(
            label = "Password",
            password = "Passkey123",
            onPasswordChanged = {},
            error = "Incorrect password format."
        )
    }
}
