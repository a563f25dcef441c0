/*
 * Renders the account settings screen in Compose: a read-only e-mail field, a change-password
 * entry point and a delete-account entry point, plus a change-password bottom sheet and a
 * delete-account dialog that appear when the view model's state flags ask for them.
 * AccountSettingsScreen collects the view model's state and its one-shot side effects, turning
 * error effects into snackbars and the deletion effect into the onAccountDeleted callback. The
 * content composables below it read only AccountSettingsScreenState and report user input upward
 * as AccountSettingsScreenEvents through onTriggerEvent. So the sheet, the dialog and the spinners
 * change only when the view model publishes new state. Previews render the same composables with
 * default or error states and no event handling.
 */
package com.norvilio.mycard.settings.account

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.auth.R as AuthR
import com.norvilio.auth.ui.otp.components.CodeInput
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.OutlinedButtonSmall
import com.norvilio.ui_core.components.PasswordField
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.components.SecondaryButtonSmall
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach

/**
 * Entry point wired to the view model: it collects state and side effects and hands the stateless
 * content the state plus the model's event handler. The two callbacks let the caller decide what
 * back navigation and post-deletion navigation mean.
 */
@Composable
fun AccountSettingsScreen(
    model: AccountSettingsViewModel = hiltViewModel(),
    onBackClicked: () -> Unit,
    onAccountDeleted: () -> Unit
) {
    // Collected with lifecycle awareness, so updates stop while the screen is below STARTED, and
    // each new value recomposes everything that reads it.
    val state by model.state.collectAsStateWithLifecycle()
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Captured for the side-effect lambda, which needs a Context to resolve TextConfig messages
    // outside normal composable calls.
    val context = LocalContext.current
    // Wrapped in updated state because the side-effect flow below is remembered per model only.
    // Without it, a new onAccountDeleted lambda passed after the first composition would be
    // ignored and the stale one invoked.
    val currentOnAccountDeleted by rememberUpdatedState(onAccountDeleted)

    // Builds the side-effect pipeline once per view model instance and collects it through
    // collectAsStateWithLifecycle only to run onEach; the resulting state value, starting at null,
    // is never read. Collection pauses while the lifecycle is below STARTED. The remember key
    // stops recomposition from attaching another collector to the same model's flow.
    remember(model) { model.sideEffect.onEach { sideEffect ->
        when (sideEffect) {
            is AccountSettingsScreenSideEffect.ShowErrorSnackbar -> {
                // Error text is resolved against the composition's context when the effect
                // arrives. It is shown in the error snackbar style with the info icon from the
                // auth module's resources.
                snackbarHostState.showSnackbar(
                    message = sideEffect.textConfig.resolve(context),
                    style = SnackbarStyle.Error,
                    iconRes = AuthR.drawable.ic_tab_info
                )
            }

            is AccountSettingsScreenSideEffect.OnAccountDeleted -> {
                // Reads the latest callback through the updated-state delegate, so navigation
                // after deletion goes to whatever the caller currently supplies.
                currentOnAccountDeleted.invoke()
            }
        }

    } }.collectAsStateWithLifecycle(null)

    // The Scaffold insets itself by the system bars and hosts the custom snackbar bound to
    // snackbarHostState. It passes its inner padding to the content so nothing sits under the
    // toolbar. The model's onTriggerEvent goes in as a method reference, so every content event
    // reaches the view model directly.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(id = R.string.account_settings_nav_bar_title),
                onBackButtonClicked = onBackClicked
            )
        },
        snackbarHost = {
            AlnoRioSnackbar(snackbarHostState = snackbarHostState)
        }
    ) { paddingValues ->
        AccountSettingsScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = state,
            onTriggerEvent = model::onTriggerEvent
        )
    }
}

/**
 * Stateless body of the screen: it draws the given state and turns every click, dismiss and input
 * into an AccountSettingsScreenEvents value. onTriggerEvent defaults to a no-op so previews can
 * call it without a model. The opt-in is required by the Material 3 modal bottom sheet API. Box
 * children draw in declaration order, so the loading spinner declared last sits above the scrolled
 * Column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AccountSettingsScreenContent(
    modifier: Modifier = Modifier,
    state: AccountSettingsScreenState,
    onTriggerEvent: (AccountSettingsScreenEvents) -> Unit = {},
) {
    // Skipping the partially expanded state makes the sheet open straight to full height and go
    // directly from expanded to hidden, with no half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .background(AlnoRioTheme.colorSystem.surface.primary),
        contentAlignment = Alignment.TopStart
    ) {
        // verticalScroll comes before padding, so the padding scrolls as part of the content
        // rather than staying as a fixed inset around the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AlnoRioTheme.spacings.lg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.account_settings_label_account),
                style = AlnoRioTheme.typography.headlines.graebenbach.h3,
                color = AlnoRioTheme.colorSystem.text.primary
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            // Display-only field: it is disabled and its change handler is empty, so it always
            // shows state.accountEmail and cannot be edited here.
            AlnoRioTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.accountEmail,
                onValueChange = { },
                enabled = false,
                label = { Text(text = "E-Mail") },
                singleLine = true
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.account_settings_label_password),
                style = AlnoRioTheme.typography.headlines.graebenbach.h3,
                color = AlnoRioTheme.colorSystem.text.primary
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.account_settings_label_password_description),
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            // Only requests the change-password flow; the sheet opens once the view model sets
            // showChangePwBottomSheet.
            PrimaryButtonSmall(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.account_settings_button_change_password),
                onClick = { onTriggerEvent(AccountSettingsScreenEvents.OnChangePasswordButtonClicked) }
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = AlnoRioTheme.colorSystem.border.primary,
                thickness = 1.5.dp
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.account_settings_label_delete_account),
                style = AlnoRioTheme.typography.headlines.graebenbach.h3,
                color = AlnoRioTheme.colorSystem.text.primary
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.account_settings_label_delete_account_description),
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            // Always enabled. Like the password button, it only sends an event, and the dialog
            // appears once state.showDeleteAccountDialog becomes true.
            SecondaryButtonSmall(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.account_settings_button_delete_account),
                enabled = true,
                onClick = { onTriggerEvent(AccountSettingsScreenEvents.OnDeleteAccountButtonClicked) }
            )
        }

        // The sheet is composed only while the state flag is true. Swiping down, tapping the scrim
        // and pressing back all call onDismissRequest, which sends the hide event and changes no
        // state here.
        if (state.showChangePwBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = {
                    onTriggerEvent(AccountSettingsScreenEvents.HideChangePasswordBottomSheet)
                },
                sheetState = bottomSheetState,
                containerColor = AlnoRioTheme.colorSystem.surface.primary,
                scrimColor = Color(0x66000000),
                dragHandle = { BottomSheetDefaults.DragHandle() }
            ) {
                // The whole state is handed down, so the sheet reads the code, both passwords, the
                // checkbox and its own error and loading fields from one object.
                ChangePasswordSheetContent(
                    state = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AlnoRioTheme.spacings.lg)
                        .padding(bottom = AlnoRioTheme.spacings.lg),
                    onTriggerEvent = onTriggerEvent
                )
            }
        }

        // Composed for as long as showDeleteAccountDialog is true; Dialog renders in its own
        // window above the screen content.
        if (state.showDeleteAccountDialog) {
            DeleteAccountDialog(state = state, onTriggerEvent = onTriggerEvent)
        }

        // Screen-level spinner for ProgressBarState.Loading. The change-password sheet uses its
        // own progressBarStateChangePw instead.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

/**
 * Form inside the change-password sheet: an e-mail hint with the address highlighted, a code
 * input, new and confirm password fields, a log-out-others checkbox, error cards and a submit
 * button. Every input shows a state value and sends changes as events, so typed text appears only
 * after the view model writes it back into state. It is public and takes a modifier so it can be
 * previewed on its own, outside the bottom sheet.
 */
@Composable
fun ChangePasswordSheetContent(
    state: AccountSettingsScreenState,
    modifier: Modifier = Modifier,
    onTriggerEvent: (AccountSettingsScreenEvents) -> Unit = {},
) {
    // Used to resolve the TextConfig error values held in state into displayable strings.
    val context = LocalContext.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Scrolls on its own, so the whole form stays reachable when it is taller than the height
        // available inside the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The template must contain exactly one %s and no other format specifier before it,
            // because the highlight range below is measured on the template rather than on the
            // formatted text.
            val template = stringResource(id = R.string.account_settings_change_password_label_email_hint)
            val accentColor = AlnoRioTheme.colorSystem.text.accent
            // Highlights the e-mail address inserted at the "%s" placeholder
            val emailHintText = remember(state.accountEmail) {
                buildAnnotatedString {
                    append(String.format(template, state.accountEmail))
                    addStyle(
                        style = SpanStyle(color = accentColor, fontWeight = FontWeight.Bold),
                        start = template.indexOf("%s"),
                        end = template.indexOf("%s") + state.accountEmail.length
                    )
                }
            }
            // Centred and inset by the xxl spacing on both sides, so the hint is narrower than the
            // rest of the form.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.xxl),
                text = emailHintText,
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            // Looked up here so the code input's callback can hide the keyboard and drop focus;
            // the submit button further down reuses the same controller.
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current

            // Each change is sent to the view model first. When the new value is exactly six
            // characters long, the keyboard is hidden and focus cleared, without submitting
            // anything. Any other length leaves the keyboard as it is.
            CodeInput(
                modifier = Modifier.fillMaxWidth(),
                code = state.changePwOtp,
                onValueChange = {
                    onTriggerEvent(AccountSettingsScreenEvents.OnChangePwOtpChanged(it))
                    if (it.length == 6) {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                }
            )
            // The card appears only for a non-null code error. The null check also lets the smart
            // cast below call resolve without a safe call.
            if (state.changePwOtpError != null) {
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
                Card(
                    shape = RoundedCornerShape(6.dp),
                    border = BorderStroke(1.dp, AlnoRioTheme.colorSystem.surface.errorAccent),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White,
                        contentColor = AlnoRioTheme.colorSystem.surface.errorAccent
                    ),
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .fillMaxWidth()
                ) {
                    // The row paints a ten-percent tint of the error colour over the card's white
                    // container, giving a pale banner inside the full-strength error border.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AlnoRioTheme.colorSystem.surface.errorAccent.copy(alpha = 0.1f))
                            .padding(AlnoRioTheme.spacings.md),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(id = AuthR.drawable.ic_tab_info),
                            contentDescription = "",
                            tint = AlnoRioTheme.colorSystem.surface.errorAccent
                        )
                        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                        Text(
                            text = state.changePwOtpError.resolve(context),
                            style = AlnoRioTheme.typography.body.base.regular,
                            color = AlnoRioTheme.colorSystem.text.primary
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.account_settings_change_password_label_new_password),
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            // Error text is resolved only when present; a null newPasswordError passes null
            // straight to the field.
            PasswordField(
                modifier = Modifier.fillMaxWidth(),
                password = state.newPassword,
                onPasswordChanged = { onTriggerEvent(AccountSettingsScreenEvents.OnNewPasswordChanged(it)) },
                label = stringResource(id = R.string.account_settings_change_password_placeholder_new_password),
                error = state.newPasswordError?.resolve(context)
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            // Mirrors the new-password field with its own value, event and error. Nothing here
            // compares the two passwords, so any match check happens in the event handling.
            PasswordField(
                modifier = Modifier.fillMaxWidth(),
                password = state.newPasswordConfirm,
                onPasswordChanged = {
                    onTriggerEvent(
                        AccountSettingsScreenEvents.OnNewPasswordConfirmChanged(
                            it
                        )
                    )
                },
                label = stringResource(id = R.string.account_settings_change_password_placeholder_confirm_new_password),
                error = state.newPasswordConfirmError?.resolve(context)
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Drops the checkbox's minimum touch-target padding
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    // All three overridden colours use the accent blue, so the unchecked border
                    // matches the checked fill. The remaining checkbox colours keep the Material
                    // defaults they are copied from.
                    Checkbox(
                        checked = state.logoutOthersChecked,
                        onCheckedChange = {
                            onTriggerEvent(
                                AccountSettingsScreenEvents.OnLogoutOthersCheckedChanged(
                                    it
                                )
                            )
                        },
                        colors = CheckboxDefaults.colors().copy(
                            checkedBoxColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                            checkedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                            uncheckedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue
                        )
                    )
                }

                Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                // The weight gives the label the row's remaining width, so a long label wraps
                // beside the checkbox instead of running past the sheet edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.account_settings_change_password_label_logout_all),
                    style = AlnoRioTheme.typography.body.base.regular,
                    color = AlnoRioTheme.colorSystem.text.primary
                )
            }
            // Card for errors from the password change itself, separate from the code error card
            // above and built the same way.
            if (state.changePwError != null) {
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
                Card(
                    shape = RoundedCornerShape(6.dp),
                    border = BorderStroke(1.dp, AlnoRioTheme.colorSystem.surface.errorAccent),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White,
                        contentColor = AlnoRioTheme.colorSystem.surface.errorAccent
                    ),
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AlnoRioTheme.colorSystem.surface.errorAccent.copy(alpha = 0.1f))
                            .padding(AlnoRioTheme.spacings.md),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Icon(
                            painter = painterResource(id = AuthR.drawable.ic_tab_info),
                            contentDescription = "",
                            tint = AlnoRioTheme.colorSystem.surface.errorAccent
                        )
                        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                        Text(
                            text = state.changePwError.resolve(context),
                            style = AlnoRioTheme.typography.body.base.regular,
                            color = AlnoRioTheme.colorSystem.text.primary
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
            // Hides the keyboard before sending the execute event but, unlike the code input,
            // leaves focus where it is. This composable checks neither the code length nor the
            // passwords, so validation is up to the event's handler.
            PrimaryButtonSmall(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.account_settings_change_password_button_change_password),
                onClick = {
                    keyboardController?.hide()
                    onTriggerEvent(AccountSettingsScreenEvents.OnExecutePasswordChangeButtonClicked)
                }
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        }
        // Sheet-local spinner. matchParentSize fits the row to the Box without affecting how the
        // Box measures itself, and as the later child it draws centred over the form.
        if (state.progressBarStateChangePw is ProgressBarState.Loading) {
            Row(
                modifier = Modifier.matchParentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(color = AlnoRioTheme.colorSystem.surface.accentBlue)
            }
        }
    }
}

/**
 * Confirmation dialog for account deletion: it explains the action, takes a code, shows any
 * deletion error and offers delete and cancel buttons. Back presses, outside taps and the cancel
 * button all send the same hide event. The dialog keeps no visibility flag of its own and closes
 * only when the caller stops composing it.
 */
@Composable
fun DeleteAccountDialog(
    state: AccountSettingsScreenState,
    onTriggerEvent: (AccountSettingsScreenEvents) -> Unit
) {
    val context = LocalContext.current
    // Turning off the platform default width lets the column span the window width, minus its own
    // horizontal padding.
    Dialog(
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
        onDismissRequest = { onTriggerEvent.invoke(AccountSettingsScreenEvents.HideDeleteAccountDialog) }
    ) {
        // Modifier order matters here. Padding first insets the panel from the window edges, clip
        // then rounds the corners of that inset area, and background is painted inside the clipped
        // shape; putting background before clip would leave square corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.xl)
                .clip(RoundedCornerShape(8.dp))
                .background(AlnoRioTheme.colorSystem.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title strip drawn on the secondary surface colour and separated from the body by the
            // divider below.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AlnoRioTheme.colorSystem.surface.secondary)
                    .padding(
                        horizontal = AlnoRioTheme.spacings.lg,
                        vertical = AlnoRioTheme.spacings.md
                    ),
                text = stringResource(id = R.string.account_settings_delete_account_dialog_label_title),
                style = AlnoRioTheme.typography.headlines.graebenbach.h3,
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.5.dp,
                color = AlnoRioTheme.colorSystem.border.primary
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
            Text(
                modifier = Modifier
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                text = stringResource(id = R.string.account_settings_delete_account_dialog_label_delete_question),
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            Text(
                modifier = Modifier
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                text = stringResource(id = R.string.account_settings_delete_account_dialog_label_otp_hint),
                style = AlnoRioTheme.typography.body.base.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current

            // Same rule as the change-password code: the event is sent on every change, and only a
            // value of exactly six characters hides the keyboard and clears focus.
            CodeInput(
                modifier = Modifier.fillMaxWidth(),
                code = state.deleteAccountOtp,
                onValueChange = {
                    onTriggerEvent(AccountSettingsScreenEvents.OnDeleteAccountOtpChanged(it))
                    if (it.length == 6) {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }
                }
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            Text(
                modifier = Modifier
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                text = stringResource(id = R.string.account_settings_delete_account_dialog_label_card_hint),
                style = AlnoRioTheme.typography.body.sm.regular,
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center
            )
            // Deletion errors appear as plain text in a bordered card, without the icon and tinted
            // row the sheet's error cards use.
            if (state.deleteAccountError != null) {
                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
                Card(
                    shape = RoundedCornerShape(6.dp),
                    border = BorderStroke(1.dp, AlnoRioTheme.colorSystem.surface.errorAccent),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White,
                        contentColor = AlnoRioTheme.colorSystem.surface.errorAccent
                    ),
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .padding(horizontal = AlnoRioTheme.spacings.lg)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = state.deleteAccountError.resolve(context),
                        style = AlnoRioTheme.typography.body.base.regular,
                        color = AlnoRioTheme.colorSystem.text.primary
                    )
                }
            }
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            Row(
                modifier = Modifier
                    .padding(horizontal = AlnoRioTheme.spacings.lg)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Sends the execute event however many code characters have been entered; checking
                // the code is left to the handler.
                OutlinedButtonSmall(
                    modifier = Modifier.weight(1f),
                    title = stringResource(id = R.string.account_settings_delete_account_dialog_button_delete),
                    onClick = { onTriggerEvent(AccountSettingsScreenEvents.OnExecuteDeleteAccountButtonClicked) },
                    color = AlnoRioTheme.colorSystem.border.error
                )
                Spacer(modifier = Modifier.width(6.dp))
                // Cancel sends the same hide event as dismissing the dialog from outside.
                PrimaryButtonSmall(
                    modifier = Modifier.weight(1f),
                    title = stringResource(id = R.string.account_settings_delete_account_dialog_button_cancel),
                    onClick = { onTriggerEvent(AccountSettingsScreenEvents.HideDeleteAccountDialog) }
                )
            }
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        }
    }
}

/**
 * Default state with no event handler, so buttons and inputs do nothing. The sheet, dialog and
 * spinner show only if the default state sets their flags.
 */
@Preview
@Composable
private fun AccountSettingsScreenContentPreview() {
    AlnoRioTheme {
        AccountSettingsScreenContent(
            state = AccountSettingsScreenState()
        )
    }
}

@Preview
@Composable
private fun ChangePasswordSheetPreview() {
    AlnoRioTheme {
        ChangePasswordSheetContent(
            state = AccountSettingsScreenState(),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows the change-password error card with a raw text message instead of a string resource.
 */
@Preview
@Composable
private fun ChangePasswordSheetErrorPreview() {
    AlnoRioTheme {
        ChangePasswordSheetContent(
            state = AccountSettingsScreenState(
                changePwError = TextConfig.Raw("Too many unsuccessful attempt to change password")
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun DeleteAccountDialogPreview() {
    AlnoRioTheme {
        DeleteAccountDialog(
            state = AccountSettingsScreenState(),
            onTriggerEvent = {}
        )
    }
}

/**
 * Shows the deletion error card with a raw text message, so its layout can be checked without a
 * view model.
 */
@Preview
@Composable
private fun DeleteAccountDialogErrorPreview() {
    AlnoRioTheme {
        DeleteAccountDialog(
            state = AccountSettingsScreenState(
                deleteAccountError = TextConfig.Raw("Too many unsuccessful attempt to delete account")
            ),
            onTriggerEvent = {}
        )
    }
}
