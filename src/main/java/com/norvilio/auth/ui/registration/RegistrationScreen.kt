/*
 * Shows the registration form and wires it to RegistrationViewModel. RegistrationScreen collects
 * the view model's state and passes it, one shared LazyListState and an event callback down to
 * RegistrationScreenContent, and user input flows back through onTriggerEvent. One-off side
 * effects from the view model are handled here: navigating to the OTP screen, showing an error
 * snackbar, or scrolling to a faulty field. Scrolling depends on the item order inside
 * RegistrationScreenContent, because both composables drive the same list state.
 */
package com.norvilio.auth.ui.registration

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.auth.R
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.LoadingIndicatorWrapper
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach

@Composable
fun RegistrationScreen(
    model: RegistrationViewModel = hiltViewModel(),
    navigateToOtp: (String, String, String?, RouteNew?) -> Unit,
    onNavigateBack: () -> Unit,
    openWebScreen: (String, TrackingScreen) -> Unit,
) {
    // Keyed on Unit, so the screen is tracked once when it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.trackScreen(TrackingScreen.Register)
    }
    // Kept across recompositions so snackbars queued by side effects and the AlnoRioSnackbar host
    // share one state.
    val snackbarHostState = remember { SnackbarHostState() }
    // Read during composition because Compose locals cannot be read inside the side-effect
    // coroutine. It resolves the snackbar texts there.
    val context = LocalContext.current
    val state = model.state.collectAsStateWithLifecycle()
    // Created here rather than left to the content's default so the ScrollToError handler and the
    // LazyColumn use the same state.
    val listState = rememberLazyListState()

    // Wrapping the callback lets the remembered flow call the newest navigateToOtp without being
    // rebuilt when the caller passes a new lambda.
    val currentNavigateToOtp = rememberUpdatedState(navigateToOtp)
    // Keyed on the model, so the onEach pipeline is built once per view model.
    // collectAsStateWithLifecycle(null) only serves to collect it while the lifecycle is at least
    // started, and its state value is ignored.
    remember(model) { model.sideEffects.onEach { sideEffect ->
        when (sideEffect) {
            is RegistrationSideEffect.NavigateToOtpScreen -> {
                currentNavigateToOtp.value(
                    sideEffect.email,
                    sideEffect.clientId,
                    sideEffect.password,
                    sideEffect.successDestination,
                )
            }

            is RegistrationSideEffect.ShowErrorSnackbar -> {
                snackbarHostState.showSnackbar(
                    title = sideEffect.title?.resolve(context),
                    message = sideEffect.desc.resolve(context),
                    iconRes = R.drawable.ic_tab_info,
                    style = SnackbarStyle.Error,
                )
            }

            is RegistrationSideEffect.ScrollToError -> {
                // Indices of the LazyColumn items in RegistrationScreenContent
                when (sideEffect.errorField) {
                    // Item 1 is the password field.
                    RegistrationSideEffect.ScrollToError.RegistrationFieldId.PASSWORD -> {
                        // scrollToItem suspends, which is allowed here because onEach runs inside
                        // the collecting coroutine.
                        listState.scrollToItem(1)
                    }

                    // Item 2 is the terms checkbox. Adding, removing or reordering item blocks in
                    // RegistrationScreenContent shifts both of these indices.
                    RegistrationSideEffect.ScrollToError.RegistrationFieldId.AGB -> {
                        listState.scrollToItem(2)
                    }
                }
            }
        }
    } }.collectAsStateWithLifecycle(null)

    // navigationBarsPadding on the Scaffold keeps the toolbar and list clear of the system
    // navigation bar. The content padding it supplies is forwarded to the list.
    Scaffold(
        topBar = {
            AppToolbar(
                title = stringResource(R.string.registration_label_title),
                onBackButtonClicked = onNavigateBack,
            )
        },
        snackbarHost = { AlnoRioSnackbar(snackbarHostState) },
        containerColor = AlnoRioTheme.colorSystem.surface.primary,
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        content = {
            RegistrationScreenContent(
                modifier = Modifier.padding(it),
                onTriggerEvent = { event -> model.onTriggerEvent(event) },
                state = state.value,
                listState = listState,
                openWebScreen = openWebScreen,
            )
        },
    )
}

/**
 * The registration form: the header with the e-mail, the password field, the terms and the two
 * buttons, as the items ScrollToError scrolls to (1 password, 2 terms).
 */
@Composable
internal fun RegistrationScreenContent(
    state: RegistrationDataState,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    onTriggerEvent: (RegistrationEvents) -> Unit = {},
    openWebScreen: (String, TrackingScreen) -> Unit = { _, _ -> },
) {
    // Built once per composition and passed to the terms item so its inline links are underlined
    // in the accent colour.
    val linkStyles = TextLinkStyles(
        style = SpanStyle(
            textDecoration = TextDecoration.Underline,
            color = AlnoRioTheme.colorSystem.text.accent,
        ),
    )

    // The progress indicator wraps the whole list, so loading state comes only from
    // state.progressBarState.
    LoadingIndicatorWrapper(progressBarState = state.progressBarState) {
        // imePadding lets the list shrink above the keyboard, so the password field can still be
        // scrolled into view.
        LazyColumn(
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.imePadding(),
        ) {
            item { RegistrationItemContent(state) }
            // PasswordTextField returns a lambda over the item scope, and (this) invokes it with
            // the LazyItemScope.
            item { PasswordTextField(state, onTriggerEvent)(this) }
            // The terms item is invoked with the item scope as receiver, which is equivalent to
            // the (this) calls on the neighbouring items.
            item { with(RegistrationAgbItem(state, onTriggerEvent, linkStyles, openWebScreen)) { invoke() } }
            item { RegistrationButtons(onTriggerEvent)(this) }
        }
    }
}
