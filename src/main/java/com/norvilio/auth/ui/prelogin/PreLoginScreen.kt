/*
 * PreLoginScreen connects a pre-login view model to a stateless email-entry layout. It collects
 * the view model's state and passes it to PreLoginContent. Every user action in that layout leaves
 * through onTriggerEvent as a PreLoginEvents value. Side effects from the view model's sideEffects
 * flow are mapped to the caller's navigation lambdas or to an error snackbar. The previews call
 * PreLoginContent directly with fixed PreLoginDataState values, so no view model is needed to
 * render the layout.
 */
package com.norvilio.auth.ui.prelogin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.auth.R
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.core.utils.getAppVersionFormatted
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.LoadingIndicatorWrapper
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Stateful entry point. The viewModel default is resolved through Hilt, but any
 * PreLoginViewModelInterface can be passed instead. The optional content is placed as the top bar,
 * and whether it is present also switches the header layout through hasToolbar.
 */
@Composable
fun PreLoginScreen(
    modifier: Modifier = Modifier,
    viewModel: PreLoginViewModelInterface = hiltViewModel<PreLoginViewModel>(),
    navigateLogin: (email: String, successDestination: RouteNew?) -> Unit,
    navigateToOtp: (email: String, clientId: String, successDestination: RouteNew?) -> Unit,
    navigateRegister: (email: String, registrationPin: String?, successDestination: RouteNew?) -> Unit,
    openWebScreen: (url: String, trackingEvent: TrackingScreen) -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    // The Unit key runs this effect once each time the screen enters composition, so the screen is
    // tracked once per entry and not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackScreen(TrackingScreen.PreLogin)
    }

    // One host is remembered across recompositions, so a snackbar that is showing or queued is not
    // lost when the state changes.
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, and reading state.value below
    // recomposes with each new PreLoginDataState.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // These wrappers let the collector, which is remembered once per viewModel, always call the
    // latest lambdas the caller passed without restarting collection.
    val currentNavigateLogin = rememberUpdatedState(navigateLogin)
    val currentNavigateToOtp = rememberUpdatedState(navigateToOtp)
    val currentNavigateRegister = rememberUpdatedState(navigateRegister)
    // The flow is built once per viewModel and collected only for its onEach actions; the
    // resulting state value is never read. NavigateToRegister always passes null for
    // registrationPin, so a register route reached from here never carries a pin.
    remember(viewModel) { viewModel.sideEffects.onEach {
        when (it) {
            is PreLoginSideEffect.NavigateToLogin ->
                currentNavigateLogin.value(it.email, it.successDestination)
            is PreLoginSideEffect.NavigateToOtpLogin ->
                currentNavigateToOtp.value(it.email, it.clientId, it.successDestination)
            is PreLoginSideEffect.NavigateToRegister ->
                currentNavigateRegister.value(it.email, null, it.successDestination)
            is PreLoginSideEffect.ShowErrorSnackbar -> {
                // The title is optional and resolves to null when absent, while the description is
                // always resolved. Both are resolved against the current Context at the moment the
                // effect arrives.
                val title = it.title?.resolve(context)
                val desc = it.desc.resolve(context)
                snackbarHostState.showSnackbar(
                    title = title,
                    message = desc,
                    style = SnackbarStyle.Error,
                    iconRes = R.drawable.ic_tab_info
                )
            }
        }
    } }.collectAsStateWithLifecycle(initialValue = null)

    // The topBar slot stays empty when content is null.
    Scaffold(
        modifier = modifier,
        topBar = {
            if (content != null) {
                content()
            }
        },

        snackbarHost = {
            AlnoRioSnackbar(
                snackbarHostState = snackbarHostState
            )
        },
        containerColor = AlnoRioTheme.colorSystem.surface.primary,
    ) {
        // Events are forwarded by method reference, so PreLoginContent never holds the view model
        // itself.
        PreLoginContent(
            state = state.value,
            onTriggerEvent = viewModel::onTriggerEvent,
            openWebScreen = openWebScreen,
            hasToolbar = content != null,
        )
    }
}

/**
 * Stateless layout: everything it shows comes from state, and every input goes out through
 * onTriggerEvent or openWebScreen. That is why the previews can drive it with plain data.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PreLoginContent(
    state: PreLoginDataState,
    onTriggerEvent: (PreLoginEvents) -> Unit,
    openWebScreen: (url: String, trackingEvent: TrackingScreen) -> Unit,
    modifier: Modifier = Modifier,
    hasToolbar: Boolean = false,
) {
    LoadingIndicatorWrapper(state.progressBarState) {
        // The ime inset minus the navigation bar inset pads only the part of the keyboard that
        // sits above the bar. For example, a 300dp keyboard inset over a 48dp bar gives 252dp of
        // bottom padding. The vertical scroll then lets the user reach content that the keyboard
        // pushes off screen.
        Column(
            modifier
                .windowInsetsPadding(
                    WindowInsets.ime
                        .exclude(WindowInsets.navigationBars)
                )
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // With a toolbar, the smaller background is used, because the top bar already
                // takes vertical space.
                Image(
                    painter = if (hasToolbar) {
                        painterResource(R.drawable.ic_header_background)
                    } else {
                        painterResource(R.drawable.ic_header_background_big)
                    },
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopCenter)
                )
                // The logo sits 30dp from the top under a toolbar and 110dp without one, which
                // places it lower on the taller background.
                Box(modifier = Modifier
                    .padding(top = if (hasToolbar) 30.dp
                    else 110.dp)
                    .align(Alignment.TopCenter),
                    contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(R.drawable.ic_header_noe_card_logo),
                        contentDescription = "",
                        modifier = Modifier
                            .height(168.dp)
                            .align(Alignment.TopCenter)
                    )
                }
            }
            // Title
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xxl))
            Text(
                stringResource(R.string.pre_login_label_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.xxl),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.headlines.rando.h1,
            )

            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))

            // A 40dp by 5dp rounded accent bar under the title.
            Box(modifier = Modifier
                .height(5.dp)
                .width(40.dp)
                .background(
                    color = AlnoRioTheme.colorSystem.surface.accentYellow,
                    shape = RoundedCornerShape(6.dp))

            )

            // Description
            Spacer(Modifier.height(AlnoRioTheme.spacings.xl))
            Text(
                text = stringResource(R.string.pre_login_label_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.xxl),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.body.base.regular,
            )

            // Textfield
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

            // Automatically scroll down
            val textFieldBringIntoViewRequester = remember { BringIntoViewRequester() }
            // bringIntoView is a suspend call and onFocusChanged is not a coroutine, so the work
            // is launched in a scope tied to this composition. That scope is cancelled if the
            // content leaves composition.
            val coroutineScope = rememberCoroutineScope()

            AlnoRioTextField(
                value = state.email,
                onValueChange = { onTriggerEvent(PreLoginEvents.OnEmailChanged(it)) },
                modifier = Modifier
                    .bringIntoViewRequester(textFieldBringIntoViewRequester)
                    .onFocusChanged {
                        // onFocusChanged also fires when focus is lost, so the scroll runs only
                        // when the field gains focus.
                        if (it.isFocused) {
                            coroutineScope.launch {
                                textFieldBringIntoViewRequester.bringIntoView()
                            }
                        }
                    }
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                label = {
                    Text(text = stringResource(R.string.pre_login_label_email))
                },
                supportingText = if (state.emailError != null) {
                    {
                        // This lambda is only supplied when emailError is non-null. Passing null
                        // instead removes the supporting-text slot entirely. The safe call is
                        // still needed because state.emailError cannot be smart-cast inside the
                        // lambda.
                        Text(text = state.emailError?.resolve(LocalContext.current).orEmpty())
                    }
                } else {
                    null
                },
                isError = state.emailError != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (state.email.isNotEmpty()) {
                            // The Done key uses the same non-empty check as the button's enabled
                            // flag, so the keyboard cannot submit an email that the button would
                            // refuse.
                            onTriggerEvent(PreLoginEvents.OnLoginButtonClicked)
                        }
                    },
                ),
                singleLine = true,
            )

            // Button
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            // The controller can be null, hence the safe call. The keyboard is hidden before the
            // event is sent, so it closes before any navigation or snackbar that follows.
            val keyboard = LocalSoftwareKeyboardController.current
            PrimaryButton(
                modifier = Modifier.width(176.dp),
                title = stringResource(R.string.pre_login_button_next),
                enabled = state.email.isNotEmpty(),
                onClick = {
                    keyboard?.hide()
                    onTriggerEvent(PreLoginEvents.OnLoginButtonClicked)
                },
            )

            // Helper
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xxl))
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg)
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = AlnoRioTheme.colorSystem.surface.accentBlueE)
                    .clickable {
                        // The FAQ row ignores the state. It always opens the same URL, tagged with
                        // the Faq tracking screen.
                        openWebScreen("https://info.example/faqs", TrackingScreen.Faq)
                    }
                    .padding(6.dp),
                horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The info icon uses the same drawable as the error snackbar.
                Icon(
                    painter = painterResource(R.drawable.ic_tab_info),
                    contentDescription = "",
                    tint = AlnoRioTheme.colorSystem.surface.accentBlue,
                )
                // The weight makes the label take all width left between the two icons, which
                // keeps the arrow at the row's right edge. The 2dp top padding nudges the text
                // toward the icon's visual centre.
                Text(
                    text = stringResource(R.string.pre_login_button_support),
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 2.dp),
                    color = AlnoRioTheme.colorSystem.text.primary,
                    style = AlnoRioTheme.typography.body.sm.regular,
                )
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "",
                    tint = AlnoRioTheme.colorSystem.surface.black
                )
            }
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            val context = LocalContext.current
            // The version string is computed once and kept across recompositions, since it cannot
            // change while the app runs.
            val appVersion = remember { context.getAppVersionFormatted() }

            // The xs body style is copied with its font size forced to 10sp; all its other
            // attributes stay as they are.
            Text(
                text = appVersion,
                color = AlnoRioTheme.colorSystem.text.black,
                style = AlnoRioTheme.typography.body.xs.regular.copy(fontSize = 10.sp)
            )
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        }
    }
}

/**
 * Preview of the initial state: the email is empty, so the Next button is disabled and no error is
 * shown.
 */
@Preview
@Composable
private fun PreLoginWithoutEmailPreview() {
    AlnoRioTheme {
        PreLoginContent(
            state = PreLoginDataState(),
            onTriggerEvent = {},
            openWebScreen = { _, _ -> }
        )
    }
}

/**
 * Preview with an email entered and progressBarState set to Loading, to show the layout inside
 * LoadingIndicatorWrapper during a request.
 */
@Preview
@Composable
private fun PreLoginWithEmailPreview() {
    AlnoRioTheme {
        PreLoginContent(
            state = PreLoginDataState(
                email = "user@mail.example",
                progressBarState = ProgressBarState.Loading,
            ),
            onTriggerEvent = {},
            openWebScreen = { _, _ -> }
        )
    }
}

/**
 * Preview with a TextConfig.Raw error, which shows the supporting text and the error styling on
 * the field while the progress state is Idle.
 */
@Preview
@Composable
private fun PreLoginErrorPreview() {
    AlnoRioTheme {
        PreLoginContent(
            state = PreLoginDataState(
                email = "user@mail.example",
                emailError = TextConfig.Raw("Error..."),
                progressBarState = ProgressBarState.Idle,
            ),
            onTriggerEvent = {},
            openWebScreen = { _, _ -> }
        )
    }
}
