/*
 * Mirrors the token provider's token stream into the login flag of the view model's UI state.
 */
package app.navigation3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class CollectLatestLambda(private val viewModel: NavigationViewModel) {
    suspend operator fun invoke() {
        // Suspends while the token flow stays active; a null token sets the flag false.
        viewModel.tokenProvider.observeToken().collectLatest { authToken ->
            viewModel.uiState.update { currentValue ->
                currentValue.copy(isUserLoggedIn = authToken != null)
            }
        }
    }
}
