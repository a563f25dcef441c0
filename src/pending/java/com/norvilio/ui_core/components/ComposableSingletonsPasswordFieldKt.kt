/*
 * Holds two composable lambdas that render PasswordField with the same fixed value, full-width
 * modifier and Password label; they differ only in the inputLabelText argument.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable lambdas for the password field previews.
@Suppress("Unused")
internal object `ComposableSingletons$PasswordFieldKt` {
    var lambda_1: @Composable () -> Unit =
        @Composable {
            // onChange is a no-op and value is a constant, so typed input is never fed back into
            // the field's value.
            PasswordField(
                onChange = {},
                value = "thisispassword",
                modifier = Modifier.fillMaxWidth(),
                labelText = "Password"
            )
        }

    var lambda_2: @Composable () -> Unit =
        @Composable {
            // Same call as lambda_1 plus inputLabelText, giving the variant that shows that extra
            // text.
            PasswordField(
                onChange = {},
                value = "thisispassword",
                modifier = Modifier.fillMaxWidth(),
                labelText = "Password",
                inputLabelText = "this is error"
            )
        }
}
