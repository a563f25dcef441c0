/*
 * Wraps RegistrationPasswordTrailingIcon in a button that flips the MutableState handed in by its
 * caller, so the field owning that state switches masking on the next recomposition.
 */
package com.norvilio.auth.ui.registration

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Trailing icon composable that toggles password visibility.
 */
internal class PasswordToggleTrailingIcon(
    private val isPasswordVisible: MutableState<Boolean>,
    private val state: RegistrationDataState,
) {
    @Composable
    operator fun invoke() {
        val onClick = remember {
            {
                // Reads the current value at click time, so two clicks return to the starting
                // flag.
                isPasswordVisible.value = !isPasswordVisible.value
            }
        }

        IconButton(
            onClick = onClick,
            content = {
                RegistrationPasswordTrailingIcon(
                    state = state,
                    isPasswordVisible = isPasswordVisible,
                )
            },
        )
    }
}
