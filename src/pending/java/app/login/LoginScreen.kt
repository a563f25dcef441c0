/*
 * Renders the login screen as a scaffold with a back-navigating top bar and card content. The view
 * model's UI state feeds the content. Its events go through the latest navigation callback held by
 * rememberUpdatedState, so a caller that recomposes with a new lambda still gets them.
 */
package app.login

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.ScaffoldLayout
import app.dragdrop.CardScreenLambda
import app.dragdrop.NavBarLambda
import app.navigation.route.BaseRoute
import app.otp.NavigateToSuccess
import app.theme.colorSystemLocal
import kotlinx.coroutines.flow.onEach

/**
 * Login screen; forwards [NavigateToSuccess] events of the [LoginViewModel] to [navigateToLoginSuccess].
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel = hiltViewModel(),
    navigateToLoginSuccess: (BaseRoute) -> Unit,
    onNavigateBack: () -> Unit,
) {

    // Each new state recomposes this screen. Collection pauses below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Collected only for the onEach side effect; the value is unused. Collection stops below
    // STARTED, so events emitted then are not delivered.
    val currentNavigateToLoginSuccess = rememberUpdatedState(navigateToLoginSuccess)
    // Keyed on the view model, so recomposition does not rebuild this flow; a different view model
    // instance rebuilds it.
    val sideEffectSingleEvent by remember(viewModel) { viewModel.events
        .onEach {
            // Only NavigateToSuccess leads to navigation here.
            when (it) {
                is NavigateToSuccess -> currentNavigateToLoginSuccess.value(it.successDestination)
            }
        } }.collectAsStateWithLifecycle(initialValue = null)
    ScaffoldLayout(
        modifier = Modifier.fillMaxHeight(),
        topBar = {
            NavBarLambda { onNavigateBack() }
        },
        containerColor = colorSystemLocal.current.surface.background
    ) {
        // The content gets the view model itself for callbacks, next to the collected state.
        CardScreenLambda(viewModel = viewModel, state = uiState)

    }

}
