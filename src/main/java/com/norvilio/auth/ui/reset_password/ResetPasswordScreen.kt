/*
 * Shows the confirmation after a password reset request: a centered column on an accent-blue
 * scaffold with a title, a description naming the given email, and one button. The email is put
 * into a localized format string and its span is restyled. The button returns control to the
 * caller through onNavigateBack.
 */
package com.norvilio.auth.ui.reset_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.norvilio.auth.R
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Holds no state apart from the remembered styled text, and the caller owns navigation.
 */
@Composable
fun ResetPasswordScreen(
    email: String,
    onNavigateBack: () -> Unit,
) {
    // navigationBarsPadding keeps the button clear of the system navigation bar, and the column
    // below applies the scaffold's innerPadding.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        containerColor = AlnoRioTheme.colorSystem.surface.accentBlueE,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.reset_password_label_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.xxl),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.headlines.rando.h1,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

            // Both values are read outside remember because its calculation lambda is not
            // composable, so the block can only capture their results.
            val description = stringResource(R.string.reset_password_label_description)
            val accentColor = AlnoRioTheme.colorSystem.text.accent
            // Insert the email into the description and highlight it in bold accent color
            val annotatedText = remember(email) {
                buildAnnotatedString {
                    // The placeholder's position in the raw template is where the email starts
                    // after formatting. For example, in "Sent to %s." the index is 8, so a
                    // 5-character email is styled from 8 to 13.
                    val index = description.indexOf("%s")
                    // Formatting replaces the two-character placeholder with the whole email, so
                    // the styled range ends at index plus the email length.
                    append(String.format(description, email))
                    addStyle(
                        style = SpanStyle(
                            color = accentColor,
                            fontWeight = FontWeight.Bold
                        ),
                        start = index,
                        end = index + email.length
                    )
                }
            }

            Text(
                text = annotatedText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.xxl),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.body.base.regular,
            )

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

            // Tapping only invokes the callback, and the screen performs no navigation itself.
            PrimaryButton(
                title = stringResource(R.string.reset_password_success_button_back),
                onClick = onNavigateBack,
            )
        }
    }
}

@PreviewLightDark
@Composable
fun ResetPasswordScreenPreview() {
    // The screen reads colors, spacings and typography from AlnoRioTheme, so the preview must be
    // wrapped in it.
    AlnoRioTheme {
        ResetPasswordScreen(
            email = "jane.doe@mail.example",
            onNavigateBack = {},
        )
    }
}
