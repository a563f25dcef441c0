/*
 * Shows the registration screen as a Scaffold with a nav bar, a snackbar host and
 * view-model-driven content, and provides a scaffold helper that wraps content in a status
 * container. Events emitted on viewModel.events are collected while the lifecycle is active and
 * passed to a RegistrationEventHandler. That handler gets the OTP navigation callback, the
 * snackbar host, the context and the list state. The same LazyListState is handed to both the
 * handler and the content, so both work on one list.
 */
package app.otp2

import app.navigation.route.BaseRoute
import app.theme.colorSystemLocal
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dragdrop.NavBarLambda
import app.dragdrop.SnackbarHostLambda
import app.wallet.ui.ScreenLambda
import app.ui.compose.ComposableLambda
import app.ui.AppTheme
import app.util.ContinueEvent
import kotlinx.coroutines.flow.onEach

@Composable
fun RegistrationScreen(
    viewModel: AuthScreenViewModelImpl = hiltViewModel(),
    navigateToOtp: (email: String, clientId: String, password: String?, successDestination: BaseRoute?) -> Unit,
    onNavigateBack: () -> Unit,
    openWebScreen: (title: String, url: String) -> Unit
) {
    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        ContinueEvent(viewModel)
    }

    // Remembered for the life of the composition, so it is stable and need not be a key of the
    // handler below.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Kept as a State object rather than a value and handed to the content, which reads the latest
    // state itself.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()

    // Rebuilt only when the navigation callback, context or list state change.
    val eventHandler = remember(navigateToOtp, context, listState) {
        RegistrationEventHandler(navigateToOtp, snackbarHostState, context, listState)
    }

    // Collected only so that each event reaches the handler.
    val currentEventHandler = rememberUpdatedState(eventHandler)
    // The flow is built once per view model and reads currentEventHandler at each event, so a
    // rebuilt handler takes effect without restarting collection; the returned state is never
    // read.
    remember(viewModel) { viewModel.events.onEach { currentEventHandler.value(it) } }
        .collectAsStateWithLifecycle(initialValue = null)
    val modifier = Modifier.fillMaxSize()
    val containerColor = colorSystemLocal.current.surface.background

    Scaffold(
        modifier = modifier,
        topBar = { NavBarLambda(23, onNavigateBack) },
        snackbarHost = { SnackbarHostLambda(snackbarHostState, 12) },
        containerColor = containerColor,
        content = { paddingValues -> ScreenLambda(13, viewModel, listState, openWebScreen, uiState) }
    )
}

/**
 * Wraps ComposableLambda in AppTheme.StatusContainer driven by state.status, styling links with
 * the accent text color and an underline; the default callbacks do nothing.
 */
@Composable
fun RegistrationScaffold(
    state: PriceHolder,
    modifier: Modifier,
    listState: LazyListState = rememberLazyListState(),
    onAction: (String) -> Unit = {},
    openWebScreen: (String, String) -> Unit = { _, _ -> }
) {
    AppTheme.StatusContainer(
        state.status,
        ComposableLambda(
            modifier, listState, state, onAction, TextLinkStyles(
                SpanStyle(
                    color = colorSystemLocal.current.text.accent, textDecoration = TextDecoration.Underline
                )
            ), openWebScreen
        )
    )
}
