/*
 * Renders the one-time-code verification screen from an OtpDataState and reports user actions back
 * through onTriggerEvent as OtpEvents. Data flows one way: the caller supplies email, otp, error
 * and progressBarState, and the screen only sends OnOtpChanged for each edit and RequestNewOTP for
 * the resend link, never changing state itself. The layout is one scrolling column of header
 * images, title, a description with the email highlighted, the code input, an optional error card
 * and the resend link. Two previews render it once filled and once with an error.
 */
package com.norvilio.auth.ui.otp

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.auth.R
import com.norvilio.auth.ui.otp.components.CodeInput
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.ui_core.components.LoadingIndicatorWrapper
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Stateless screen body: everything shown comes from state, and onTriggerEvent defaults to a no-op
 * so the previews can call it without a handler.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OtpContent(
    state: OtpDataState,
    modifier: Modifier = Modifier,
    onTriggerEvent: (OtpEvents) -> Unit = {},
) {
    // Read here, at the top of the composable, so the code input's callback can clear focus once
    // the code is complete.
    val focusManager = LocalFocusManager.current
    // The whole column is passed as content to LoadingIndicatorWrapper together with the current
    // progressBarState.
    LoadingIndicatorWrapper(progressBarState = state.progressBarState) {
        // imePadding together with verticalScroll lets the column shrink above the soft keyboard
        // and still scroll, so the code input stays reachable while typing.
        Column(
            modifier = modifier
                .imePadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The logo box is layered over the background image, pushed 30dp down from its top and
            // centred horizontally.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_header_background),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopCenter)
                )
                Box(
                    modifier = Modifier
                        .padding(top = 30.dp)
                        .align(Alignment.TopCenter),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_header_noe_card_logo),
                        contentDescription = "",
                        modifier = Modifier
                            .height(168.dp)
                            .align(Alignment.TopCenter)
                    )
                }
            }
            Spacer(Modifier.height(AlnoRioTheme.spacings.xxl))
            Text(
                text = stringResource(id = R.string.otp_verify_label_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.xxl),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.headlines.rando.h1,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.xs))
            // A small 40 by 5dp accent bar drawn as a rounded background, used as a divider under
            // the title.
            Box(
                modifier = Modifier
                    .height(5.dp)
                    .width(40.dp)
                    .background(
                        color = AlnoRioTheme.colorSystem.surface.accentYellow,
                        shape = RoundedCornerShape(6.dp)
                    )
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.xl))

            // Both values are read outside remember because stringResource and theme lookups must
            // run in composable scope, not inside the builder lambda.
            val descriptionText = stringResource(id = R.string.otp_verify_label_description)
            val accentColor = AlnoRioTheme.colorSystem.text.accent
            // Highlight the e-mail address inserted at the "%s" placeholder
            val formattedText = remember(state.email) {
                buildAnnotatedString {
                    val mailIndex = descriptionText.indexOf("%s")

                    // String.format replaces the placeholder with the email using the default
                    // locale.
                    append(String.format(descriptionText, state.email))
                    addStyle(
                        style = SpanStyle(
                            color = accentColor,
                            fontWeight = FontWeight.Bold
                        ),
                        start = mailIndex,
                        end = mailIndex + state.email.length
                    )
                }
            }

            Text(
                text = formattedText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.xxl),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.body.base.regular,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            val keyboardController = LocalSoftwareKeyboardController.current
            // The input shows state.otp, so typed digits appear only once the event handler
            // updates state; each new value is forwarded before the completion check.
            CodeInput(
                modifier = Modifier.fillMaxWidth(),
                code = state.otp,
                onValueChange = {
                    onTriggerEvent(OtpEvents.OnOtpChanged(otp = it))
                    // Full code entered: dismiss the keyboard
                    if (it.length == 6) {
                        // The controller can be null where no software keyboard is available, in
                        // which case only focus is cleared.
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                }
            )
            // This null check also lets the text below call resolve on state.error without a
            // null-safe call; with no error the card and its spacer take no space.
            if (state.error != null) {
                Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
                // White card with an error-coloured 1dp border; clip runs before padding, so it is
                // applied to the card's unpadded bounds.
                Card(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .padding(horizontal = AlnoRioTheme.spacings.lg)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp),
                    backgroundColor = Color.White,
                    contentColor = AlnoRioTheme.colorSystem.surface.errorAccent,
                    border = BorderStroke(1.dp, AlnoRioTheme.colorSystem.surface.errorAccent)
                ) {
                    // The error colour at 10% alpha over the card's white background gives the
                    // light tinted fill behind the icon and message.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AlnoRioTheme.colorSystem.surface.errorAccent.copy(alpha = 0.1f))
                            .padding(all = AlnoRioTheme.spacings.md),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tab_info),
                            contentDescription = "",
                            tint = AlnoRioTheme.colorSystem.surface.errorAccent
                        )
                        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                        // resolve turns the TextConfig into a String using the current Context,
                        // which covers both resource-based and raw messages.
                        Text(
                            text = state.error.resolve(LocalContext.current),
                            color = AlnoRioTheme.colorSystem.text.primary,
                            style = AlnoRioTheme.typography.body.base.regular,
                        )
                    }
                }
            }
            Spacer(Modifier.height(AlnoRioTheme.spacings.xl))
            // The resend link only emits RequestNewOTP; it neither clears the typed code nor the
            // error on its own.
            Text(
                text = stringResource(id = R.string.otp_verify_button_resend),
                modifier = Modifier
                    .clickable(
                        onClick = {
                            onTriggerEvent(OtpEvents.RequestNewOTP)
                        }
                    ),
                color = AlnoRioTheme.colorSystem.text.accent,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.body.base.regular,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.xxl))
        }
    }
}

/**
 * Preview with a complete six-digit code and no error, so the error card is absent.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
private fun OtpContentPreviewFilled() {
    AlnoRioTheme {
        OtpContent(
            state = OtpDataState(
                email = "user@mail.example",
                otp = "654321",
                progressBarState = ProgressBarState.Idle
            ),
        )
    }
}

/**
 * Preview with a raw error message set, which shows the tinted error card beneath the code input.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
private fun OtpContentPreviewError() {
    AlnoRioTheme {
        OtpContent(
            state = OtpDataState(
                email = "user@mail.example",
                otp = "123456",
                error = TextConfig.Raw("Login ou mot de passe invalide."),
                progressBarState = ProgressBarState.Idle
            ),
        )
    }
}
