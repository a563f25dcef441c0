/*
 * Renders the send-invite screen from SendInviteViewModel. Its state is collected with lifecycle
 * awareness and drawn by SendInviteContent. Each value from the view model's events flow is passed
 * to a RegistrationEffect that shares the screen's snackbar host. A Scaffold supplies the
 * back-arrow NavBar, a fading snackbar host and the content area, and user actions from the list
 * go back to viewModel.setEvent.
 */
package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.Loading
import app.loading.LoadingOverlay
import app.theme.colorSystemLocal
import app.theme.shapesLocal
import kotlinx.coroutines.flow.onEach
import paymentsheet.ui.LazyListContainer

@Composable
fun SendInviteScreen(
    viewModel: SendInviteViewModel = hiltViewModel(),
    onNoAction: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val context = LocalContext.current
    val screenState = viewModel.state.collectAsStateWithLifecycle()
    // Rebuilt only when onNoAction or context changes; the snackbar host is already remembered, so
    // it needs no key.
    val registrationEffect = remember(onNoAction, context) {
        RegistrationEffect(snackbarHostState, context, onNoAction)
    }

    // Lets the events pipeline below, which is remembered per view model, always call the newest
    // effect without restarting.
    val currentRegistrationEffect = rememberUpdatedState(registrationEffect)
    // Collected only while the lifecycle is at least STARTED; the resulting state value is never
    // read, because the collection exists only for its onEach side effect.
    remember(viewModel) { viewModel.events.onEach { currentRegistrationEffect.value(it) } }
        .collectAsStateWithLifecycle(initialValue = null)

    Scaffold(
        modifier = E.d_2.i(Modifier.fillMaxSize()),
        topBar = {
            NavBar(
                title = "Send Invite",
                icon = IconConfig.OnlyIcon(Icons.AutoMirrored.Default.ArrowBack),
                onAction = {
                    // back navigation
                    onBackClicked()

                },
            )
        },
        snackbarHost = {
            FadeAwareSnackHost(
                hostState = snackbarHostState,
                appearanceFadeSpec = FadeSpec(),
                disappearanceFadeSpec = FadeSpec(),
            )
        },
        content = { paddingValues ->

            SendInviteContent(
                modifier = Modifier.padding(paddingValues),
                state = screenState.value,
                onEvent = viewModel::setEvent,
            )
        },
    )


}

/**
 * Stateless body that draws the given state and forwards every item action through onEvent.
 */
@Composable
fun SendInviteContent(
    modifier: Modifier,
    state: SendInviteScreenState,
    onEvent: (Any) -> Unit,
) {
    val colorSystem = colorSystemLocal.current
    // Box stacks its children, so the overlay drawn after the list covers it.
    Box(
        modifier = modifier.background(colorSystem.backgrounds.primary),
    ) {
        // The same theme padding is used on all four sides of the list.
        val padding = shapesLocal.current.contentPadding
        LazyListContainer(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(padding, padding, padding, padding),
            content = {
                sendInviteItems(state = state, onEvent = onEvent)
            },
        )
        // blocks the form while the invite is being sent
        if (state.progressBarState is Loading) {
            LoadingOverlay()
        }
    }
}
