/*
 * Lays out the bottom of the registration list in a fixed vertical order: the register button, a
 * separator, a centred explanatory text and the OTP button, with theme spacers between. Neither
 * button acts on its own; each click becomes a RegistrationEvents value, OnRegisterButtonClicked
 * or StartOTP, handed to onTriggerEvent. The children are emitted straight into the caller's
 * layout, so their stacking depends on the enclosing container.
 */
package com.norvilio.auth.ui.registration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.norvilio.auth.R
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.ButtonSeparator
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Register button and OTP button.
 */
internal class RegistrationButtons(
    private val onTriggerEvent: (RegistrationEvents) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

        // Despite the variable name, this string is used as the button title.
        val contentDescription = stringResource(R.string.registration_button_register)
        // Keyed on onTriggerEvent for a stable lambda; it sends the same event as the password
        // field's Done key.
        val onClick = remember(onTriggerEvent) {
            {
                onTriggerEvent(RegistrationEvents.OnRegisterButtonClicked)
            }
        }
        PrimaryButton(
            title = contentDescription,
            onClick = onClick,
        )

        // The lg and xs spacers add up to the gap above the separator, and the mirrored pair below
        // keeps it evenly placed between the register button and the text.
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        Spacer(Modifier.height(AlnoRioTheme.spacings.xs))

        ButtonSeparator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.xs))
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AlnoRioTheme.spacings.lg)
        val text = stringResource(R.string.registration_label_otp_description)
        val color = AlnoRioTheme.colorSystem.text.primary
        val textAlign = TextAlign.Center
        val style = AlnoRioTheme.typography.headlines.graebenbach.h4
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            style = style,
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

        val otpContentDescription = stringResource(R.string.registration_button_otp_code)
        val onOtpClick = remember(onTriggerEvent) {
            {
                onTriggerEvent(RegistrationEvents.StartOTP)
            }
        }
        PrimaryButton(
            title = otpContentDescription,
            onClick = onOtpClick,
        )

        Spacer(Modifier.height(AlnoRioTheme.spacings.xl))
    }
}
