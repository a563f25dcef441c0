/*
 * Renders the login screen and routes one-off view-model events to navigation and snackbars.
 * LoginScreen starts an initial load once and reads uiState with lifecycle awareness. It wraps the
 * navigation callbacks, the snackbar host and the context in a StateCollector that consumes
 * viewModel.events. The Scaffold holds the top bar, the snackbar host and the card content.
 * LoginContent applies the theme for the current progress state around the inner screen.
 */
package app.auth.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.onEach
import app.navigation.route.BaseRoute
import theme.colorSystemLocal
import theme.typographyLocal
import ui.AppTheme

@Composable
fun ForgotPasswordButton(modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier positions the whole row, but only the text itself is clickable.
    Row(modifier = modifier) {
        Text(
            text = stringResource(R.string.login_button_forgot_password),
            modifier = Modifier.clickable { onClick() },
            color = colorSystemLocal.current.text.accent,
            textDecoration = TextDecoration.Underline,
            style = typographyLocal.current.body.bold.style
        )
    }
}

@Composable
fun LoginScreen(
    viewModel: AuthViewModel = hiltViewModel(),
    navigateToLoginSuccess: (BaseRoute?) -> Unit,
    navigateToResetPassword: (String) -> Unit,
    navigateToOtp: (String, String, BaseRoute?) -> Unit,
    onNavigateBack: () -> Unit
) {
    // Keyed on Unit, so the load runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadValuesIfShould()
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val uiState: LoginDataState by viewModel.uiState.collectAsStateWithLifecycle()
    // Rebuilt only when a callback or the context changes; the snackbar state stays the same
    // because it is remembered above.
    val collector = remember(navigateToLoginSuccess, navigateToResetPassword, navigateToOtp, context) {
        StateCollector(
            navigateToLoginSuccess,
            navigateToResetPassword,
            navigateToOtp,
            snackbarHostState,
            context
        )
    }
    val currentCollector = rememberUpdatedState(collector)
    // The flow is built once per view model and collected only while the lifecycle is at least
    // started. Reading through currentCollector lets a rebuilt collector take over without
    // restarting collection.
    remember(viewModel) { viewModel.events.onEach { currentCollector.value(it) } }.collectAsStateWithLifecycle(null)
    val colorSystem = colorSystemLocal.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            NavBarLambda(onNavigateBack)
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = colorSystem.surface.background
    ) { paddingValues ->
        CardScreenLambda(uiState, viewModel, paddingValues)
    }
}

@Composable
fun LoginContent(uiState: LoginDataState, modifier: Modifier, onEvent: (LoginEvent) -> Unit = {}) {
    AppTheme(uiState.progressBarState) {
        ScreenLambda(modifier, uiState, onEvent)
    }
}
