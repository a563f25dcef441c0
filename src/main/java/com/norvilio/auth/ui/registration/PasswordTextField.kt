/*
 * Builds the password row of the registration list: the shown text comes from state.password, and
 * each edit is forwarded as OnPasswordChanged rather than stored locally. Only the show/hide flag
 * is local, kept in remembered state and shared with PasswordToggleTrailingIcon, which flips it;
 * that flag chooses between plain and masked rendering. A non-null passwordError both marks the
 * field as in error and adds RegistrationPasswordError beneath it, and the keyboard's Done key
 * submits registration once a password has been typed.
 */
package com.norvilio.auth.ui.registration

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.norvilio.auth.R
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Password input field with visibility toggle and error display.
 */
internal class PasswordTextField(
    private val state: RegistrationDataState,
    private val onTriggerEvent: (RegistrationEvents) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Survives recomposition, but starts hidden again whenever this field re-enters
        // composition.
        val isPasswordVisible = remember { mutableStateOf(false) }
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AlnoRioTheme.spacings.lg)
        val value = state.password
        val isError = state.passwordError != null
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
        )
        val keyboardActions = KeyboardActions(
            onDone = remember<KeyboardActionScope.() -> Unit>(state, onTriggerEvent) {
                {
                    // An empty password makes Done do nothing, e.g. Done on a blank field sends no
                    // event, while a password of only spaces is not empty and does submit.
                    if (state.password.isNotEmpty()) {
                        onTriggerEvent(RegistrationEvents.OnRegisterButtonClicked)
                    }
                }
            },
        )
        // Supporting text is built only while an error exists; null leaves the field without it.
        val supportingText = if (state.passwordError != null) {
            @Composable {
                RegistrationPasswordError(state = state)
            }
        } else {
            null
        }
        val visualTransformation = if (isPasswordVisible.value) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        }
        val onValueChange = remember(onTriggerEvent) {
            { newValue: String ->
                onTriggerEvent(RegistrationEvents.OnPasswordChanged(newValue))
            }
        }

        // The trailing icon constructs a PasswordToggleTrailingIcon and invokes it at once,
        // handing it the same visibility state that chooses the transformation.
        AlnoRioTextField(
            modifier = modifier,
            value = value,
            onValueChange = onValueChange,
            label = {
                Text(text = stringResource(R.string.registration_label_password))
            },
            trailingIcon = {
                PasswordToggleTrailingIcon(
                    isPasswordVisible = isPasswordVisible,
                    state = state,
                )()
            },
            isError = isError,
            supportingText = supportingText,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
        )
    }
}
