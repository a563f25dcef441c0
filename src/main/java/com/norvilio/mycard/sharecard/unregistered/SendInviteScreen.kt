/*
 * Shows a screen where the user enters an email address and sends an invite for a card, with a
 * SendInviteViewModel driving a stateless content composable. SendInviteScreen collects the view
 * model's state with lifecycle awareness, passes it down and sends every user action back as a
 * SendInviteScreenEvents value through model::onTriggerEvent. One-off effects from the view
 * model's sideEffect flow either call the navigation callback or show an error snackbar on the
 * screen's own SnackbarHostState. SendInviteScreenContent draws from state alone, so the preview
 * can render it with a default SendInviteScreenState and no view model.
 */
package com.norvilio.mycard.sharecard.unregistered

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.ProgressBarState
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import kotlinx.coroutines.flow.onEach

/**
 * Wires the view model, toolbar and snackbar host around the content; onBackClicked is required
 * and goes straight to the toolbar, while navigateToMyCards defaults to a no-op and is only
 * reached through the NavigateToMyCards effect.
 */
@Composable
fun SendInviteScreen(
    model: SendInviteViewModel = hiltViewModel(),
    navigateToMyCards: () -> Unit = {},
    onBackClicked: () -> Unit,
) {
    // Captured here because the effect handler runs outside composition and needs a Context to
    // turn an effect's textConfig into a message string.
    val context = LocalContext.current
    // remember keeps one SnackbarHostState across recompositions, so snackbars queued from side
    // effects reach the same host that AlnoRioSnackbar reads.
    val snackbarHostState = remember { SnackbarHostState() }
    // Each new state emission recomposes the screen, and collection pauses while the lifecycle is
    // below STARTED.
    val state by model.state.collectAsStateWithLifecycle()
    // Handles one-off effects emitted by the view model
    val currentNavigateToMyCards = rememberUpdatedState(navigateToMyCards)
    // remember(model) builds the onEach flow once per view model, so recomposition does not
    // restart collection; collectAsStateWithLifecycle is used only to run the handler while the
    // screen is started, and its null value is discarded. rememberUpdatedState lets that one flow
    // still call the latest navigateToMyCards lambda.
    remember(model) { model.sideEffect.onEach { effect ->
        when (effect) {
            is SendInviteScreenSideEffect.NavigateToMyCards -> currentNavigateToMyCards.value()
            is SendInviteScreenSideEffect.ShowErrorSnackbar -> snackbarHostState.showSnackbar(
                message = effect.textConfig.resolve(context),
                style = SnackbarStyle.Error,
                iconRes = com.norvilio.auth.R.drawable.ic_tab_info,
            )
        }
    } }.collectAsStateWithLifecycle(initialValue = null)
    // contentPadding from the Scaffold reserves room for the toolbar, so the content is padded
    // with it rather than drawn underneath.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(
                    id = R.string.share_link_nav_bar_title,
                ),
                onBackButtonClicked = onBackClicked
            )
        },
        snackbarHost = {
            AlnoRioSnackbar(snackbarHostState = snackbarHostState)
        },
    ) { contentPadding ->
        SendInviteScreenContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            state = state,
            onTriggerEvent = model::onTriggerEvent,
        )
    }
}

/**
 * Stateless: it reads only state and reports actions through onTriggerEvent, whose no-op default
 * lets the preview call it without a view model.
 */
@Composable
private fun SendInviteScreenContent(
    modifier: Modifier = Modifier,
    state: SendInviteScreenState,
    onTriggerEvent: (SendInviteScreenEvents) -> Unit = {},
) {
    // A Box is used so the progress indicator can be drawn on top of the list.
    Box(
        modifier = modifier.background(
            color = AlnoRioTheme.colorSystem.surface.primary,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                all = AlnoRioTheme.spacings.lg,
            ),
        ) {
            // With the list's lg content padding, these two spacers put lg + lg + xl of space
            // above the question text.
            item { Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg)) }
            item { Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xl)) }
            item {
                // The resource string is used as a format pattern with state.cardNumber as its
                // single argument, so the string must hold a placeholder that fits that value.
                Text(
                    text = String.format(
                        stringResource(
                            id = R.string.share_link_label_share_question,
                        ),
                        state.cardNumber
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = AlnoRioTheme.colorSystem.text.primary,
                    style = AlnoRioTheme.typography.body.base.regular,
                )
            }
            item { Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md)) }
            item {
                // The field is controlled: it shows state.email, and each edit is sent as
                // SetEmail, so typed text appears only once the view model writes it back into
                // state.
                AlnoRioTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.email,
                    onValueChange = { onTriggerEvent(SendInviteScreenEvents.SetEmail(it)) },
                    placeholder = { Text(text = stringResource(R.string.share_link_input_excu_email_placeholder)) },
                    supportingText = if (state.emailError != null) {
                        {
                            // Shown only when emailError is non-null; isError tests the same
                            // condition, so the error styling and the message always appear
                            // together.
                            ErrorMessage(
                                modifier = Modifier.fillMaxWidth(),
                                errors = arrayOf(state.emailError),
                            )
                        }
                    } else null,
                    isError = state.emailError != null,
                    singleLine = true,
                )
            }
            item { Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xxxl)) }
            item {
                // The click only raises SendInvite; any checking of the email and the sending
                // happen in the view model.
                PrimaryButtonSmall(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.share_link_button_send),
                    onClick = {
                        onTriggerEvent(SendInviteScreenEvents.SendInvite)
                    },
                )
            }
        }
        // Drawn after the list in the Box, so it sits on top of the list; any progress state other
        // than Loading hides it.
        if (state.progressBarState is ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}

@Composable
@Preview(
    name = "ShareLinkScreen",
    showBackground = true,
    showSystemUi = true,
)
/**
 * Renders the content with a default-constructed state and the no-op event handler inside the app
 * theme.
 */
private fun SendInviteScreenPreview() {
    AlnoRioTheme {
        SendInviteScreenContent(
            state = SendInviteScreenState(),
        )
    }
}
