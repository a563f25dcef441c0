/*
 * Shows a screen where the user types a new password and submits it to SetPasswordViewModel, then
 * leaves once the view model's state reports a successful reset. SetPasswordScreen does the
 * wiring: it reads the view model state, keeps the typed text in local Compose state, and turns
 * both keyboard Done and the save button into the same OnSetPassword event. SetPasswordContent
 * holds no state and only draws the header, title, password field, optional error text, save
 * button and back arrow from the values it is given. Queued errors, progress and network status go
 * to the DefaultScreenUI wrapper, while the field-level error comes through state.errorMessage.
 */
package com.norvilio.auth.ui.set_new_password

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norvilio.auth.R
import com.norvilio.ui_core.components.DefaultScreenUI
import com.norvilio.ui_core.components.AlnoRioPasswordInputField
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeYellow

/**
 * With the default hiltViewModel(), callers normally pass only the two navigation callbacks.
 */
@Composable
fun SetPasswordScreen(
    model: SetPasswordViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onPasswordSet: () -> Unit,
) {
    // Recomposes whenever the view model emits a new state, and collection pauses while the
    // screen's lifecycle is below STARTED.
    val state by model.state.collectAsStateWithLifecycle()
    // Used to clear focus before each submit, which also dismisses the keyboard.
    val manager = LocalFocusManager.current
    // The typed password lives only in this composable and reaches the view model only inside
    // OnSetPassword. remember keeps it across recompositions but not across configuration changes.
    var password by remember { mutableStateOf("") }

    // Leaves the screen once the password reset has succeeded
    LaunchedEffect(state.hasSuccessfullyReset) {
        // The effect restarts each time hasSuccessfullyReset changes, so this check stops
        // onPasswordSet from running on the initial false value.
        if(state.hasSuccessfullyReset){
            onPasswordSet()
        }
    }

    // Dismissing the head of the error queue is sent back as OnRemoveHeadFromQueue, so the queue
    // itself is only changed by the view model.
    DefaultScreenUI(
        queue = state.errorQueue,
        progressBarState = state.progressBarState,
        networkState = state.networkState,
        onRemoveHeadFromQueue = { model.onTriggerEvent(SetPasswordEvents.OnRemoveHeadFromQueue) },
        includeStatusBar = false
    ) {
        // Each keystroke updates the local password and calls resetTextFieldErrors, so a shown
        // error clears as soon as the user edits the field. Keyboard Done and the save button both
        // clear focus first and then send the same OnSetPassword event with the current password.
        SetPasswordContent(
            modifier = Modifier.fillMaxSize(),
            onNavigateBack = onNavigateBack,
            password = password,
            onPasswordChange = {
                password = it
                model.resetTextFieldErrors()
            },
            errorMessage = state.errorMessage,
            actions = KeyboardActions(
                onDone = {
                    manager.clearFocus()
                    model.onTriggerEvent(
                        SetPasswordEvents.OnSetPassword(
                            password = password,
                            onPasswordSet = onPasswordSet
                        )
                    )
                }
            ),
            onSave = {
                manager.clearFocus()
                model.onTriggerEvent(
                    SetPasswordEvents.OnSetPassword(
                        password = password,
                        onPasswordSet = onPasswordSet
                    )
                )
            }
        )
    }
}
/**
 * All values and callbacks come from the caller, which lets the previews below render it without a
 * view model.
 */
@Composable
private fun SetPasswordContent(
    modifier: Modifier,
    onNavigateBack: () -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    errorMessage: String?,
    actions: KeyboardActions,
    onSave: () -> Unit
) {
    // The back arrow is declared after the Column, so it is drawn on top of it. Because it sits
    // outside the scrolling Column, it stays fixed at the top start while the form scrolls.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ){
        // navigationBarsPadding and imePadding come before verticalScroll, so the scroll viewport
        // shrinks above the keyboard and the field and button can still be scrolled into view.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = 15.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The phone image is stacked over the background image, with both centred
            // horizontally. The phone is pushed down 65dp and fixed at 180dp high.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    modifier = Modifier.align(Alignment.TopCenter),
                    painter = painterResource(id = R.drawable.ic_header_background),
                    contentDescription = ""
                )
                Box(
                    modifier = Modifier
                        .padding(top = 65.dp)
                        .align(Alignment.TopCenter),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        modifier = Modifier
                            .height(180.dp)
                            .align(Alignment.TopCenter),
                        painter = painterResource(id = R.drawable.ic_header_phone),
                        contentDescription = ""
                    )
                }
            }

            // The 50dp vertical padding separates the form from the header above and from the
            // bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 50.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.set_password_label_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h1
                )
                Spacer(modifier = Modifier.height(4.dp))
                // A 40 by 5 dp yellow bar with rounded corners sits 4dp under the title as an
                // accent.
                Spacer(
                    modifier = Modifier
                        .height(5.dp)
                        .width(40.dp)
                        .background(noeYellow, RoundedCornerShape(6.dp))
                )

                // isError is derived from errorMessage, so the field's error styling and the text
                // below it always appear and disappear together.
                PasswordInput(
                    password = password,
                    onPasswordChange = onPasswordChange,
                    isError = errorMessage != null,
                    actions = actions
                )

                if (errorMessage != null) {
                    ErrorMessage(errorMessage)
                }

                Spacer(modifier = Modifier.height(12.dp))
                // The only rule is that the password is non-empty. With "" in the first preview
                // the button is disabled, and with "Password once" it is enabled. No length or
                // content checks happen here.
                PrimaryButton(
                    title = stringResource(id = R.string.set_password_button_save_password),
                    enabled = password.isNotEmpty(),
                    onClick = onSave
                )
            }
        }
        // The arrow calls onNavigateBack directly, without going through the view model.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.content_description_back),
            modifier = Modifier
                .padding(start = 15.dp, top = 32.dp)
                .size(32.dp)
                .align(Alignment.TopStart)
                .clickable { onNavigateBack() }
        )
    }
}

/**
 * ImeAction.Done makes the keyboard show a Done key, which fires the onDone handler carried in
 * actions.
 */
@Composable
private fun PasswordInput(
    password: String,
    onPasswordChange: (String) -> Unit,
    isError: Boolean,
    actions: KeyboardActions
) {
    AlnoRioPasswordInputField(
        modifier = Modifier.fillMaxWidth(),
        value = password,
        onValueChange = onPasswordChange,
        label = { Text(text = stringResource(id = R.string.set_password_label_password)) },
        isError = isError,
        imeAction = ImeAction.Done,
        keyboardActions = actions
    )
}

/**
 * Uses R.color.error and is start-aligned with an 8dp inset on the sides and top, directly under
 * the field.
 */
@Composable
private fun ErrorMessage(message: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp),
        text = message,
        color = colorResource(id = R.color.error),
        textAlign = TextAlign.Start,
    )
}

/**
 * Shows the initial state: an empty password, no error, and the save button disabled.
 */
@Preview
@Composable
fun ResetPasswordContentNoErrorsPreview(){
    AlnoRioTheme{
        SetPasswordContent(
            modifier = Modifier.fillMaxSize(),
            onNavigateBack = { },
            password = "",
            onPasswordChange = {},
            errorMessage = null,
            actions = KeyboardActions.Default,
            onSave = { }
        )
    }
}

/**
 * Shows the error state with a typed password, so the field's error styling, the error text and an
 * enabled button are all visible.
 */
@Preview
@Composable
fun ResetPasswordContentErrorsPreview(){
    AlnoRioTheme{
        SetPasswordContent(
            modifier = Modifier.fillMaxSize(),
            onNavigateBack = { },
            password = "Password once",
            onPasswordChange = {},
            errorMessage = "Random Error",
            actions = KeyboardActions.Default,
            onSave = { }
        )
    }
}
