/*
 * Renders the password login screen and wires it to LoginViewModel. LoginScreen collects the view
 * model's state for drawing and its side-effect flow for one-off actions, turning each side effect
 * into a snackbar or a call to one of the navigation lambdas it was given. LoginScreenContent
 * holds no login data itself: it draws whatever LoginDataState it receives and reports every user
 * action as a LoginEvents value through onTriggerEvent. Input therefore goes from the content as
 * an event to the view model, and navigation comes back only as a side effect. The previews draw
 * the content with fixed states and the default no-op event handler.
 */
package com.norvilio.auth.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.auth.R
import com.norvilio.core.TextConfig
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.ButtonSeparator
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.components.LoadingIndicatorWrapper
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.SecondaryButton
import com.norvilio.ui_core.components.textfield.AlnoRioTextField
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach
import androidx.compose.runtime.LaunchedEffect

/**
 * Entry composable for the route; the caller supplies every navigation target, and the screen
 * itself never navigates except when a side effect tells it to.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel = hiltViewModel(),
    navigateToLoginSuccess: (RouteNew?) -> Unit,
    navigateToResetPassword: (String) -> Unit,
    navigateToOtp: (emailOrPhoneNumber: String, strategy: String, successDestination: RouteNew?) -> Unit,
    onNavigateBack: () -> Unit
) {
    // Keyed on Unit, the effect runs once each time the screen enters composition, so
    // recompositions do not track the screen again.
    LaunchedEffect(Unit) { viewModel.trackScreen(TrackingScreen.Login) }

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The side-effect handler below is built once per view model, so it would otherwise keep the
    // lambdas from the first composition; reading .value when an effect arrives uses whatever
    // callbacks the caller passed most recently.
    val currentNavigateToLoginSuccess = rememberUpdatedState(navigateToLoginSuccess)
    val currentNavigateToResetPassword = rememberUpdatedState(navigateToResetPassword)
    val currentNavigateToOtp = rememberUpdatedState(navigateToOtp)
    // remember(viewModel) keeps one flow per view model instance, so recomposition does not
    // restart collection. collectAsStateWithLifecycle collects only while the lifecycle is active.
    // Its result is discarded and the null initial value is never read, because the collection
    // exists only to run onEach. A snackbar title is optional and is resolved only when present.
    // For OTP, the effect's clientId is passed in the strategy position.
    remember(viewModel) { viewModel.sideEffects
        .onEach { sideEffect ->
            when (sideEffect) {
                is LoginSideEffect.ShowErrorSnackbar ->
                    snackbarHostState.showSnackbar(
                        title = sideEffect.title?.resolve(context),
                        message = sideEffect.desc.resolve(context),
                        style = SnackbarStyle.Error,
                        iconRes = R.drawable.ic_tab_info
                    )

                is LoginSideEffect.NavigateToLoginSuccess ->
                    currentNavigateToLoginSuccess.value(sideEffect.successDestination)

                is LoginSideEffect.NavigateToResetPassword ->
                    currentNavigateToResetPassword.value(sideEffect.email)

                is LoginSideEffect.NavigateToOtpScreen ->
                    currentNavigateToOtp.value(sideEffect.email, sideEffect.clientId, sideEffect.successDestination)
            }
        } }
        .collectAsStateWithLifecycle(null)

    // navigationBarsPadding keeps the screen above the system navigation bar, and paddingValues is
    // passed down so the content does not sit under the toolbar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            AppToolbar(
                onBackButtonClicked = onNavigateBack,
                title = stringResource(R.string.checkout_pre_login_navbar_title)
            )
        },
        snackbarHost = { AlnoRioSnackbar(snackbarHostState) },
        containerColor = AlnoRioTheme.colorSystem.surface.primary
    ) { paddingValues ->
        LoginScreenContent(
            state = state,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            onTriggerEvent = viewModel::onTriggerEvent
        )
    }
}

/**
 * The default no-op onTriggerEvent lets the previews draw this without a view model.
 */
@Composable
private fun LoginScreenContent(
    state: LoginDataState,
    modifier: Modifier = Modifier,
    onTriggerEvent: (LoginEvents) -> Unit = {}
) {
    // The view model's progress state is handed to LoadingIndicatorWrapper, which wraps the whole
    // form.
    LoadingIndicatorWrapper(state.progressBarState) {
        // imePadding comes before verticalScroll, so the column shrinks above the keyboard and the
        // rest scrolls. This keeps the password field and login button reachable while typing.
        Column(
            modifier = modifier
                .imePadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            Box {
                // In the Box, the background image is drawn first so the logo below is layered
                // over it, and both are centred at the top.
                Image(
                    painter = painterResource(R.drawable.ic_header_background),
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentDescription = ""
                )
                // The logo sits 30 dp below the top of the header background.
                Box(modifier = Modifier
                    .padding(top = 30.dp)
                    .align(Alignment.TopCenter)){
                    Image(
                        painter = painterResource(R.drawable.ic_header_noe_card_logo),
                        modifier = Modifier
                            .height(168.dp)
                            .align(Alignment.TopCenter),
                        contentDescription = ""
                    )
                }


            }

            Spacer(Modifier.height(AlnoRioTheme.spacings.xxl))

            // Welcome back text
            Text(
                text = stringResource(R.string.login_label_welcome_back),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.headlines.rando.h1,
                textAlign = TextAlign.Center
            )

            // Accent bar
            Spacer(Modifier.height(AlnoRioTheme.spacings.xs))
            // A fixed 5 by 40 dp bar with rounded corners, centred by the column's alignment.
            Box(
                modifier = Modifier
                    .height(5.dp)
                    .width(40.dp)
                    .background(
                        AlnoRioTheme.colorSystem.surface.accentYellow,
                        RoundedCornerShape(6.dp)
                    )
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.xl))

            // Description
            Text(
                text = stringResource(R.string.login_label_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular,
                textAlign = TextAlign.Center
            )

            // Password field
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

            // Visibility is local UI state rather than part of LoginDataState, so the view model
            // never sees it. Because it uses plain remember, it resets to hidden whenever this
            // content leaves composition.
            var passwordVisible by remember { mutableStateOf(false) }

            // Toggles between showing and hiding the password
            val trailingIcon: @Composable () -> Unit = {
                IconButton(
                    onClick = { passwordVisible = !passwordVisible },
                    enabled = state.password.isNotEmpty()
                ) {
                    // The eye icon comes from the Android platform's drawables. Its button is
                    // disabled while the password is empty, so an empty field cannot be toggled.
                    Icon(
                        painter = painterResource(android.R.drawable.ic_menu_view),
                        contentDescription = null
                    )
                }
            }

            // The field shows state.password and sends each edit as OnPasswordChanged, so the text
            // only changes once the view model stores it back. passwordError drives both the error
            // flag and the supporting text, which is null when there is no error.
            AlnoRioTextField(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                value = state.password,
                onValueChange = { onTriggerEvent(LoginEvents.OnPasswordChanged(it)) },
                label = { Text(text = stringResource(R.string.login_label_password)) },
                isError = state.passwordError != null,
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = trailingIcon,
                supportingText = if (state.passwordError != null) {
                    { ErrorMessage(modifier = Modifier.fillMaxWidth(), state.passwordError) }
                } else null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (state.password.isNotEmpty()) {
                            // This check repeats the login button's enabled rule, so pressing Done
                            // on an empty field sends no event. With "abc", one
                            // OnLoginButtonClicked is sent.
                            onTriggerEvent(LoginEvents.OnLoginButtonClicked)
                        }
                    }
                ),
                singleLine = true
            )

            // Forgot password link
            Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            // The click only sends ResetPasswordClicked. The reset-password screen opens only when
            // a NavigateToResetPassword side effect reaches LoginScreen, which supplies the email.
            ForgotPasswordSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                onClick = { onTriggerEvent(LoginEvents.ResetPasswordClicked) }
            )

            // Login button
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            // Enabled only for a non-empty password, the same rule as the keyboard Done action.
            PrimaryButton(
                modifier = Modifier,
                title = stringResource(R.string.login_button_login),
                enabled = state.password.isNotEmpty(),
                onClick = { onTriggerEvent(LoginEvents.OnLoginButtonClicked) }
            )

            // Separator
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            // Divides password login from the OTP option below.
            ButtonSeparator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg)
            )

            // OTP section
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

            Text(
                text = stringResource(R.string.login_label_otp_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.headlines.graebenbach.h4,
                textAlign = TextAlign.Center
            )

            // OTP button
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            // StartOTP only sends an event; the OTP screen opens later through a
            // NavigateToOtpScreen side effect.
            SecondaryButton(
                title = stringResource(R.string.login_button_otp_code),
                onClick = { onTriggerEvent(LoginEvents.StartOTP) }
            )

            // A bottom gap so the last button can scroll clear of the screen edge.
            Spacer(Modifier.height(AlnoRioTheme.spacings.xxl))
        }
    }
}

/**
 * Arrangement.End pushes the link to the end of the full-width row. Only the Text is clickable,
 * not the empty part of the row.
 */
@Composable
private fun ForgotPasswordSection(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.login_button_forgot_password),
            modifier = Modifier.clickable(onClick = onClick),
            color = AlnoRioTheme.colorSystem.text.accent,
            style = AlnoRioTheme.typography.body.base.regular,
            textDecoration = TextDecoration.Underline
        )
    }
}

/**
 * With the default state the password is empty, so the login button and the visibility toggle are
 * both disabled.
 */
@Preview
@Composable
private fun LoginScreenContentEmptyPreview() {
    AlnoRioTheme {
        LoginScreenContent(
            state = LoginDataState()
        )
    }
}

/**
 * A non-empty password enables the login button and the toggle, and the text is drawn masked
 * because visibility starts hidden.
 */
@Preview
@Composable
private fun LoginScreenContentFilledPreview() {
    AlnoRioTheme {
        LoginScreenContent(
            state = LoginDataState(
                password = "MyStr0ngP@ss"
            )
        )
    }
}

/**
 * A raw TextConfig error puts the field into its error state and shows ErrorMessage below it.
 */
@Preview
@Composable
private fun LoginScreenContentErrorPreview() {
    AlnoRioTheme {
        LoginScreenContent(
            state = LoginDataState(
                password = "",
                passwordError = TextConfig.Raw("Password is required")
            )
        )
    }
}
