/*
 * Lays out a registration form as a lazy list under a loading overlay: an error banner with info
 * text, then name, e-mail and password fields, a register button and a terms checkbox. The
 * composable keeps no state of its own and only reads RegistrationDataState. Every field change,
 * checkbox change and the button press becomes a RegistrationEvents value handed to
 * onTriggerEvent. Link taps in the terms text go to openWebScreen together with the Register
 * tracking screen. Three previews feed fixed states so the empty, filled and error looks can be
 * checked without a running screen.
 */
package com.norvilio.auth.ui.registration

// The registration content of another design (name and e-mail fields, login error, debitor text,
// LabelBased* components). RegistrationDataState carries none of it, so it waits here; the form
// that is built is RegistrationScreenContent in RegistrationScreen.kt.

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.auth.BuildConfig
import com.norvilio.auth.R
import com.norvilio.auth.ui.login.LoginErrorViewState
import com.norvilio.auth.ui.login.LoginScreenErrorMessage
import com.norvilio.core.ProgressBarState
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.ButtonStyle
import com.norvilio.ui_core.components.LabelBasedCheckboxState
import com.norvilio.ui_core.components.LabelBasedStateButton
import com.norvilio.ui_core.components.LabelBasedStateCheckbox
import com.norvilio.ui_core.components.LabelBasedStateTextField
import com.norvilio.ui_core.components.LabelBasedTextState
import com.norvilio.ui_core.components.LoadingIndicatorWrapper
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach

/**
 * Takes plain state and callbacks with defaults, so the previews below can render it without a
 * view model.
 */
@Composable
private fun RegistrationScreenLabelBasedContent(
    state: RegistrationDataState,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    onTriggerEvent: (RegistrationEvents) -> Unit = {},
    openWebScreen: (String, TrackingScreen) -> Unit = { _, _ -> },
) {
    // Underlined accent-coloured style for the links inside the terms text of the checkbox item.
    val linkStyles = TextLinkStyles(
        style = SpanStyle(
            textDecoration = TextDecoration.Underline,
            color = AlnoRioTheme.colorSystem.text.accent,
        ),
    )

    // Wraps the whole list, so the loading indicator follows progressBarState for every field and
    // the button.
    LoadingIndicatorWrapper(progressBarState = state.progressBarState) {
        // The Scaffold's inner padding arrives through modifier. imePadding is added here so the
        // list shrinks above the keyboard, while navigationBarsPadding is applied on the Scaffold.
        LazyColumn(
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.imePadding(),
        ) {
            // First item (index 0): the banner and the info text sit in one item, so they scroll
            // and animate as a unit.
            item {
                // Shows a message only when loginError is set. Otherwise null is passed.
                LoginScreenErrorMessage(state.loginError?.stringRes?.let { stringResource(id = it) })
                // Strings are resolved here during composition, and normaText is handed on through
                // a lambda that returns this already-resolved value.
                val normaText = stringResource(R.string.registration_info_first_paragraph)
                // The three bullet strings go to RegistrationScreenInfoText as boldedPoints in
                // exactly this order.
                val mainPoints = listOf(
                    stringResource(R.string.registration_info_first_item),
                    stringResource(R.string.registration_info_second_item),
                    stringResource(R.string.registration_info_third_item),
                )
                // The test tag joins the build's registerTestTagPrefix with RegisterTestTag.INFO,
                // so UI tests look the block up by that combined string.
                RegistrationScreenInfoText(
                    normalText = { normaText },
                    boldedPoints = mainPoints,
                    modifier = Modifier
                        .animateItem()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        )
                        .testTag("${BuildConfig.registerTestTagPrefix}${RegisterTestTag.INFO}"),
                )
            }
            // The three text fields share one item, which is what makes index 1 in ScrollToError
            // cover all of them. Name and email use ImeAction.Next to move focus on, and password
            // ends with Done.
            item {
                // Name field: each change copies isError and text from the component's data into
                // TextData and sends NameChanged. Nothing is stored here, so what the field shows
                // next comes only from state.nameTextState.
                LabelBasedStateTextField(
                    description = stringResource(R.string.registration_label_username_optional),
                    fieldState = state.nameTextState,
                    onValueChange = { data ->
                        onTriggerEvent(
                            RegistrationEvents.NameChanged(
                                RegistrationEvents.TextData(
                                    isError = data.isError,
                                    text = data.text,
                                ),
                            ),
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
                    modifier = Modifier
                        .animateItem()
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 16.dp,
                            bottom = 12.dp,
                        ),
                    testTagPrefix = BuildConfig.registerTestTagPrefix,
                )
                // E-mail field: it follows the same path as the name field but sends EmailChanged
                // and requests the e-mail keyboard. Its top padding is 12dp against the name
                // field's 20dp, so the larger gap sits above the group.
                LabelBasedStateTextField(
                    description = stringResource(R.string.registration_label_email),
                    fieldState = state.emailTextState,
                    onValueChange = { emailData ->
                        onTriggerEvent(
                            RegistrationEvents.EmailChanged(
                                RegistrationEvents.TextData(
                                    isError = emailData.isError,
                                    text = emailData.text,
                                ),
                            ),
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                    ),
                    modifier = Modifier
                        .animateItem()
                        .padding(
                            start = 16.dp,
                            top = 12.dp,
                            end = 16.dp,
                            bottom = 12.dp,
                        ),
                    testTagPrefix = BuildConfig.registerTestTagPrefix,
                )
                // The value is masked on screen with PasswordVisualTransformation, while the event
                // still carries the plain text.
                LabelBasedStateTextField(
                    description = stringResource(R.string.registration_label_password),
                    fieldState = state.passTextState,
                    onValueChange = { passData ->
                        onTriggerEvent(
                            RegistrationEvents.PasswordChanged(
                                RegistrationEvents.TextData(
                                    isError = passData.isError,
                                    text = passData.text,
                                ),
                            ),
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                    ),
                    modifier = Modifier
                        .animateItem()
                        .padding(
                            start = 16.dp,
                            top = 12.dp,
                            end = 16.dp,
                            bottom = 12.dp,
                        ),
                    testTagPrefix = BuildConfig.registerTestTagPrefix,
                    visualTransformation = PasswordVisualTransformation(),
                )
            }
            // Third item (index 2): the register button, tagged with the prefix plus
            // BTN_REGISTER_TEST_TAG so UI tests can find it.
            item {
                // Always enabled, whatever the field state. The press is only forwarded as an
                // event.
                LabelBasedStateButton(
                    onClickAction = { onTriggerEvent(RegistrationEvents.ButtonRegistrationPressed) },
                    description = stringResource(R.string.registration_button_text),
                    isEnabled = true,
                    style = ButtonStyle.Primary,
                    shouldFillMaxWidth = true,
                    modifier = Modifier
                        .padding(16.dp)
                        .animateItem(),
                    testTag = "${BuildConfig.registerTestTagPrefix}${RegisterTestTag.BTN_REGISTER_TEST_TAG}",
                )
            }
            // Fourth item (index 3): the terms checkbox. A change sends AgbButtonChanged with the
            // component's isError and its selected value.
            item {
                // The label is rebuilt on each composition from state.debitorString. A tapped URL
                // goes to openWebScreen with TrackingScreen.Register, and the tag that onClickUrl
                // also receives is not used.
                val styledGeneralNewsAgbText = RegistrationScreenTermsText(
                    debitorString = state.debitorString,
                    styles = linkStyles,
                )
                // The checkbox label comes from RegistrationScreenTermsText, and its links use
                // linkStyles.
                LabelBasedStateCheckbox(
                    fieldState = state.agbTextState,
                    description = styledGeneralNewsAgbText,
                    onCheckedChanged = { agbData ->
                        onTriggerEvent(
                            RegistrationEvents.AgbButtonChanged(
                                isError = agbData.isError,
                                value = agbData.selected,
                            ),
                        )
                    },
                    modifier = Modifier
                        .animateItem()
                        .padding(
                            horizontal = 8.dp,
                            vertical = 16.dp,
                        )
                        .fillMaxWidth(),
                    testTagPrefix = BuildConfig.registerTestTagPrefix,
                    onClickUrl = { url: String, tag: String -> openWebScreen(url, TrackingScreen.Register) },
                )
            }
        }
    }
}

/**
 * Empty form with no error and an idle progress bar.
 */
@Preview
@Composable
private fun LoginScreenContentPreviewEmpty() {
    // Every text value is empty, and only debitorString is set, because the terms label is built
    // from it.
    AlnoRioTheme {
        // Only state is given, so the list state and both callbacks keep their defaults, and taps
        // in the preview do nothing.
        RegistrationScreenLabelBasedContent(
            state = RegistrationDataState(
                clientId = "",
                emailTextState = LabelBasedTextState(value = ""),
                passTextState = LabelBasedTextState(value = ""),
                agbTextState = LabelBasedCheckboxState(),
                loginError = null,
                debitorString = "Example Corp",
                progressBarState = ProgressBarState.IDLE,
                nameTextState = LabelBasedTextState(value = ""),
            ),
        )
    }
}

/**
 * Every field filled and the terms box checked.
 */
@Preview
@Composable
private fun LoginScreenContentPreviewFilled() {
    // Filled variant: the name, e-mail and password have values, and isSelected = true checks the
    // terms box. clientId stays empty because the content never reads it.
    AlnoRioTheme {
        // It uses the same call shape as the empty preview, so any visual difference comes from
        // the state values alone.
        RegistrationScreenLabelBasedContent(
            state = RegistrationDataState(
                clientId = "",
                emailTextState = LabelBasedTextState(value = "user@example.com"),
                passTextState = LabelBasedTextState(value = "Passw0rd!"),
                agbTextState = LabelBasedCheckboxState(isSelected = true),
                loginError = null,
                debitorString = "Example Corp",
                progressBarState = ProgressBarState.IDLE,
                nameTextState = LabelBasedTextState(value = "Alex"),
            ),
        )
    }
}

/**
 * Shows the login error banner together with field-level errors on password and name.
 */
@Preview
@Composable
private fun RegistrationScreenContentPreviewError() {
    // WRONG_CREDENTIALS gives loginError a stringRes, so the banner receives resolved text instead
    // of null.
    AlnoRioTheme {
        // Only the password and name states carry isError = true, while the e-mail stays valid and
        // the checkbox unchecked, so error and normal fields can be compared side by side.
        RegistrationScreenLabelBasedContent(
            state = RegistrationDataState(
                clientId = "",
                emailTextState = LabelBasedTextState(value = "user@example.com"),
                passTextState = LabelBasedTextState(isError = true, value = "Passw0rd!"),
                agbTextState = LabelBasedCheckboxState(),
                loginError = LoginErrorViewState.WRONG_CREDENTIALS,
                debitorString = "Example Corp",
                progressBarState = ProgressBarState.IDLE,
                nameTextState = LabelBasedTextState(value = "Alex", isError = true),
            ),
        )
    }
}
