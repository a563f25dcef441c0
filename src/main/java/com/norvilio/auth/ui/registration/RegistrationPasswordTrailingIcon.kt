/*
 * Chooses the eye icon for a password field: VisibilityOff while the password is shown and
 * Visibility while it is hidden. It tints the icon with the error accent whenever state has a
 * passwordError. It only reads isPasswordVisible and never changes it.
 */
package com.norvilio.auth.ui.registration

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun RegistrationPasswordTrailingIcon(
    state: RegistrationDataState,
    isPasswordVisible: MutableState<Boolean>,
) {
    // Reading value subscribes this composable, so the icon flips as soon as the holder of the
    // MutableState writes to it.
    val iconImage: ImageVector = if (isPasswordVisible.value) {
        Icons.Default.VisibilityOff
    } else {
        Icons.Default.Visibility
    }

    Icon(
        imageVector = iconImage,
        contentDescription = "",
        tint = if (state.passwordError != null) {
            AlnoRioTheme.colorSystem.surface.errorAccent
        } else {
            AlnoRioTheme.colorSystem.buttons.secondary
        },
    )
}
