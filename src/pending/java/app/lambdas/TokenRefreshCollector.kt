package app.lambdas

import app.auth.session.LogoutFlow
import app.events.FlowDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class TokenRefreshCollector(
    val viewModel: SettingsViewModel,
    val onComplete: () -> Unit
) {

    /**
     * Takes the first stored token, runs the logout flow with its refresh token
     * and collects the result with a [FlowDispatcher].
     */
    suspend fun run() {
        // Without a stored token the method returns early and onComplete is not called here.
        val firstToken = viewModel.getToken.observe().firstOrNull() ?: return
        val dispatcher = FlowDispatcher(1, onComplete, viewModel)
        // Only the refresh token from that first emission is used; later token changes are
        // ignored.
        flow(LogoutFlow(viewModel.logoutUseCase, firstToken.refreshToken, null)).collect(dispatcher)
    }
}
