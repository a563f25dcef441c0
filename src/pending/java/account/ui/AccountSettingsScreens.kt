/*
 * Builds the account settings screen in Compose: a read-only e-mail field, a change-password
 * section that opens a bottom sheet form, and a delete-account section that opens a dialog. State
 * flows one way from AccountViewModel.uiState into AccountSettingsContent, and every user action
 * goes back up as an AccountSettingsEvent through onTriggerEvent. The sheet, the dialog and both
 * loading indicators are driven only by flags in AccountSettingsScreenState, so they open and
 * close only when the view model publishes a new state. One-off events travel on a separate flow
 * and are handed to ErrorEffectCollector together with the snackbar host.
 */
package account.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.onEach
import app.content.LoadingState
import app.theme.AppTheme
import app.ui.components.DestructiveButton
import app.ui.components.PasswordTextField
import app.ui.components.PrimaryButton
import account.ui.ErrorEffectCollector
import app.ui.loading.LoadingOverlay
import app.ui.widgets.AppDialog
import app.ui.widgets.PasswordInput

/**
 * Connects the view model to the scaffold. The view model defaults to hiltViewModel(), so a caller
 * may pass its own; the two callbacks let the caller handle back navigation and what happens after
 * deletion.
 */
@Composable
fun AccountSettingsScreen(
    viewModel: AccountViewModel = hiltViewModel(),
    onBackClicked: () -> Unit,
    onAccountDeleted: () -> Unit,
) {
    // The context is read here, during composition, because the event lambda below runs in a
    // coroutine where composition locals cannot be read.
    val context = LocalContext.current
    // remember keeps one SnackbarHostState across recompositions, so snackbars raised from the
    // event handler reach the same SnackbarHost passed to the Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    // Reading uiState through the delegate subscribes this composable, so each new state
    // recomposes it; collection pauses while the lifecycle is below started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // One-off events are collected while the screen's lifecycle is at least started
    val currentOnAccountDeleted = rememberUpdatedState(onAccountDeleted)
    // Keying remember on viewModel builds the onEach-wrapped flow once per view model; a new flow
    // on each recomposition would restart collection. The resulting state value is never read,
    // because collection is done only for the onEach side effect. rememberUpdatedState lets the
    // handler call the latest onAccountDeleted without restarting collection.
    remember(viewModel) { viewModel.events.onEach {
        // Each event is passed with the snackbar host, the context and the deletion callback,
        // which is read from .value when the event arrives rather than when the flow was built.
        ErrorEffectCollector(snackbarHostState, context, it, currentOnAccountDeleted.value)
    } }.collectAsStateWithLifecycle(initialValue = null)

    // imePadding on the Scaffold shrinks the layout while the keyboard is open. The top bar holds
    // only the back button.
    Scaffold(
        modifier = Modifier.fillMaxSize().imePadding(),
        topBar = {
            IconButton(onClick = onBackClicked) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        AccountSettingsContent(
            modifier = Modifier.padding(paddingValues),
            state = uiState,
            onTriggerEvent = viewModel::onTriggerEvent,
        )
    }
}

/**
 * Stateless: it renders only from state and reports actions through onTriggerEvent, whose no-op
 * default lets it be composed without a view model. The opt-in covers the experimental
 * ModalBottomSheet APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountSettingsContent(
    modifier: Modifier,
    state: AccountSettingsScreenState,
    onTriggerEvent: (AccountSettingsEvent) -> Unit = {},
) {
    // skipPartiallyExpanded makes the sheet move only between hidden and fully expanded. It is
    // remembered at this level, outside the if below, so the same state object persists while the
    // sheet is shown and hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    rememberCoroutineScope()

    // Box stacks its children in order, so the sheet, the dialog and the overlay declared after
    // the column draw on top of it.
    Box(
        modifier = modifier.background(AppTheme.colors.background.primary),
    ) {
        // verticalScroll comes before padding, so the padding is part of the scrolled content and
        // scrolls with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimens.spacingLarge),
        ) {
            Text(
                text = stringResource(R.string.account_settings_label_account),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.heading.medium.bold,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            // Disabled, with a no-op onValueChange, the field only displays state.accountEmail;
            // its label is an icon instead of text.
            OutlinedTextField(
                value = state.accountEmail,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                label = { Icon(imageVector = Icons.Filled.Email, contentDescription = null) },
                singleLine = true,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
            Text(
                text = stringResource(R.string.account_settings_label_password),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.heading.medium.bold,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            Text(
                text = stringResource(R.string.account_settings_label_password_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body.medium.regular,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            // The button does not open the sheet itself; the sheet appears only once the view
            // model sets showChangePwBottomSheet in the state.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.account_settings_button_change_password),
                onClick = { onTriggerEvent(AccountSettingsEvent.ShowChangePasswordBottomSheet) },
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.5.dp,
                color = AppTheme.colors.outline.primary,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
            Text(
                text = stringResource(R.string.account_settings_label_delete_account),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.heading.medium.bold,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            Text(
                text = stringResource(R.string.account_settings_label_delete_account_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body.medium.regular,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingSmall))
            // The arguments are positional; the final lambda is the click handler, and it only
            // requests the confirmation dialog through ShowDeleteAccountDialog.
            DestructiveButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.account_settings_button_delete_account),
                true,
                null,
                null,
                null,
                { onTriggerEvent(AccountSettingsEvent.ShowDeleteAccountDialog) },
            )
        }

        // The sheet exists only while the flag is true. A dismiss request sends
        // DismissChangePasswordBottomSheet, and the sheet stays composed until the view model
        // clears the flag.
        if (state.showChangePwBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = { onTriggerEvent(AccountSettingsEvent.DismissChangePasswordBottomSheet) },
                sheetState = sheetState,
                containerColor = AppTheme.colors.background.primary,
                scrimColor = Color(0x66000000),
                dragHandle = { BottomSheetDefaults.DragHandle() },
            ) {
                // The sheet gets the whole screen state and the same callback, so the form's edits
                // go through the same view model as the rest of the screen.
                ChangePasswordContent(
                    state = state,
                    modifier = Modifier,
                    onTriggerEvent = onTriggerEvent,
                )
            }
        }

        // The delete-account dialog is composed only while showDeleteAccountDialog is true.
        if (state.showDeleteAccountDialog) {
            HandleTriggerEvents(state, onTriggerEvent)
        }

        // A type check, so the overlay shows for any LoadingState value. As the last child of the
        // Box, it draws over the column.
        if (state.progressBarState is LoadingState) {
            LoadingOverlay()
        }
    }
}

/**
 * The change-password form shown inside the sheet. Every field value comes from state and every
 * edit is sent as an event, so the typed text is held in the view model, not in local composable
 * state.
 */
@Composable
fun ChangePasswordContent(
    state: AccountSettingsScreenState,
    modifier: Modifier,
    onTriggerEvent: (AccountSettingsEvent) -> Unit = {},
) {
    // The context is needed because the error values are turned into text with asString(context).
    val context = LocalContext.current

    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // stringResource and AppTheme are read here in composition because the remember lambda
            // below is not composable and cannot call them.
            val emailHint = stringResource(R.string.account_settings_change_password_label_email_hint)
            val textColors = AppTheme.colors.text
            // Keyed only on accountEmail, so the styled text is rebuilt when the address changes
            // but not on other state updates.
            val emailHintText = remember(state.accountEmail) {
                val emailStart = emailHint.indexOf("%s")
                buildAnnotatedString {
                    append(emailHint.format(state.accountEmail))
                    // The inserted e-mail address is emphasised
                    addStyle(
                        SpanStyle(color = textColors.secondary, fontWeight = FontWeight.Bold),
                        emailStart,
                        state.accountEmail.length + emailStart,
                    )
                }
            }
            Text(
                text = emailHintText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.spacingExtraLarge),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.medium.regular,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingMedium))
            // Both are obtained once so the current-password callback and the submit button can
            // share them.
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current
            // When PasswordInput invokes its callback with the text, the value is sent as
            // OnCurrentPasswordEntered, then the keyboard is hidden and focus cleared.
            PasswordInput(Modifier.fillMaxWidth(), state.currentPassword) {
                onTriggerEvent(AccountSettingsEvent.OnCurrentPasswordEntered(it))
                keyboardController?.hide()
                focusManager.clearFocus()
            }

            // The error card is composed only while currentPasswordError is set; orEmpty only
            // satisfies the nullable type of the safe call.
            if (state.currentPasswordError != null) {
                Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
                // The same 6.dp radius is used for clip and shape, so the clipped area matches the
                // drawn outline of this transparent card with its error-coloured border and text.
                Card(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.Transparent,
                        contentColor = AppTheme.colors.background.error,
                    ),
                    border = BorderStroke(1.dp, AppTheme.colors.background.error),
                ) {
                    Text(
                        text = state.currentPasswordError?.asString(context).orEmpty(),
                        modifier = Modifier.padding(AppTheme.dimens.spacingSmall),
                    )
                }
            }

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingMedium))
            Text(
                text = stringResource(R.string.account_settings_change_password_label_new_password),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.medium.regular,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingMedium))
            // Positional arguments: placeholder, value, a handler that sends each edit as
            // OnNewPasswordChanged, the modifier, the error text (null when there is no error),
            // and a final null.
            PasswordTextField(
                stringResource(R.string.account_settings_change_password_placeholder_new_password),
                state.newPassword,
                { onTriggerEvent(AccountSettingsEvent.OnNewPasswordChanged(it)) },
                Modifier.fillMaxWidth(),
                state.newPasswordError?.asString(context),
                null,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingMedium))
            // Same layout as the new-password field, but fed from confirmPassword and
            // confirmPasswordError and sending OnConfirmPasswordChanged.
            PasswordTextField(
                stringResource(R.string.account_settings_change_password_placeholder_confirm_new_password),
                state.confirmPassword,
                { onTriggerEvent(AccountSettingsEvent.OnConfirmPasswordChanged(it)) },
                Modifier.fillMaxWidth(),
                state.confirmPasswordError?.asString(context),
                null,
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
            // The label's weight(1f) gives it the row width left after the checkbox and spacer, so
            // a long label wraps instead of pushing past the row.
            Row {
                // The checkbox is laid out without the minimum touch target padding
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    Checkbox(
                        checked = state.logoutOthersChecked,
                        onCheckedChange = { onTriggerEvent(AccountSettingsEvent.OnLogoutOthersCheckedChanged(it)) },
                    )
                }
                Spacer(modifier = Modifier.width(AppTheme.dimens.spacingSmall))
                Text(
                    text = stringResource(R.string.account_settings_change_password_label_logout_all),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body.medium.regular,
                )
            }

            // A failure of the whole change request is shown in a card above the submit button,
            // styled the same as the current-password error.
            if (state.changePasswordError != null) {
                Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
                Card(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.Transparent,
                        contentColor = AppTheme.colors.background.error,
                    ),
                    border = BorderStroke(1.dp, AppTheme.colors.background.error),
                ) {
                    Text(
                        text = state.changePasswordError?.asString(context).orEmpty(),
                        modifier = Modifier.padding(AppTheme.dimens.spacingSmall),
                    )
                }
            }

            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
            // The keyboard is hidden before the click event is sent.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.account_settings_change_password_button_change_password),
                onClick = {
                    keyboardController?.hide()
                    onTriggerEvent(AccountSettingsEvent.OnChangePasswordClicked)
                },
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.spacingLarge))
        }

        // matchParentSize sizes the Row to the Box after the column is measured, so the spinner is
        // centred over the form while the form stays composed beneath it.
        if (state.changePwProgressBarState is LoadingState) {
            Row(
                modifier = Modifier.matchParentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(color = AppTheme.colors.background.accent)
            }
        }
    }
}

/**
 * Shows the delete-account dialog. Its dismiss callback sends DismissDeleteAccountDialog, and the
 * dialog disappears once the view model clears showDeleteAccountDialog.
 */
@Composable
fun HandleTriggerEvents(
    state: AccountSettingsScreenState,
    onTriggerEvent: (AccountSettingsEvent) -> Unit,
) {
    val context = LocalContext.current

    AppDialog(
        { onTriggerEvent(AccountSettingsEvent.DismissDeleteAccountDialog) },
        DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The text is read through context.getString rather than stringResource, using the
            // context captured at the top of this function.
            Text(text = context.getString(R.string.account_settings_button_delete_account))
        }
    }
}
