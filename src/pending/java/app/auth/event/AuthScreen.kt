/*
 * Shows the pre-login screen and turns its one-off events into actions. AuthNavGraph gets a view
 * model, calls onScreenStarted once, feeds its state to AuthContent inside a Scaffold, and maps
 * each emitted event to a navigation callback or a snackbar. User input goes back to the view
 * model through onTriggerEvent.
 */
package app.auth.event

import app.bottomsheet.showSnackbar
import app.navigation.route.BaseRoute
import app.theme.AppTheme
import app.ui.components.ProgressBarContainer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach

/**
 * Only renders uiState and forwards callbacks; it holds no state of its own.
 */
@Composable
fun AuthContent(
    uiState: PreLoginDataState,
    onTriggerEvent: (PreLoginEvents) -> Unit,
    openWebScreen: (String, String) -> Unit,
    modifier: Modifier,
    showLargeHeader: Boolean = false,
) {
    // The progress container reads progressBarState, which checkAuthStatus moves between
    // LoadingState and Idle.
    ProgressBarContainer(uiState.progressBarState) {
        PreLoginScreenContent(
            modifier = modifier,
            uiState = uiState,
            onInputChange = onTriggerEvent,
            onLoginClick = openWebScreen,
            showLargeHeader = showLargeHeader,
        )
    }
}

@Composable
fun AuthNavGraph(
    modifier: Modifier,
    viewModel: AuthScreenViewModel = hiltViewModel<AuthScreenViewModelImpl>(),
    navigateLogin: (email: String, successDestination: BaseRoute?) -> Unit,
    navigateToOtp: (email: String ,clientId:String, successDestination: BaseRoute?) -> Unit,
    navigateRegister: (email: String, clientId: String?, successDestination: BaseRoute?) -> Unit,
    openWebScreen: (String, String) -> Unit,
    topBar: (@Composable () -> Unit)? = null,
) {
    // Keyed on Unit, so it runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenStarted()
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    val state by viewModel.state.collectAsStateWithLifecycle()

    // One-off navigation and snackbar events, collected while the screen is active
    val currentNavigateLogin = rememberUpdatedState(navigateLogin)
    // These holders let the collector below call the newest navigation lambdas without rebuilding
    // the flow.
    val currentNavigateToOtp = rememberUpdatedState(navigateToOtp)
    val currentNavigateRegister = rememberUpdatedState(navigateRegister)
    // Keyed on viewModel, so the flow is rebuilt only for a new view model;
    // collectAsStateWithLifecycle collects it only while at least STARTED, and the state it
    // returns is unused.
    remember(viewModel) {
    // Register navigation gets a null clientId because NavigateToRegister carries none.
    viewModel.events.onEach { event ->
        when (event) {
            is NavigateToLogin -> currentNavigateLogin.value(event.email, event.successDestination)
            is NavigateToOtpLogin -> currentNavigateToOtp.value(event.email, event.clientId, event.successDestination)
            is NavigateToRegister -> currentNavigateRegister.value(event.email, null, event.successDestination)
            is ShowErrorSnackbar -> snackbarHostState.showSnackbar(
                title = event.title,
                desc = event.desc,
                context = context,
            )
        }
    }
    }.collectAsStateWithLifecycle(initialValue = null)

    // showLargeHeader is true only when no topBar is given.
    Scaffold(
        modifier = modifier,
        topBar = { topBar?.invoke() },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = AppTheme.colors.background.primary,
    ) { padding ->
        AuthContent(
            uiState = state,
            onTriggerEvent = viewModel::onTriggerEvent,
            openWebScreen = openWebScreen,
            modifier = Modifier.padding(padding),
            showLargeHeader = topBar == null,
        )
    }
}
