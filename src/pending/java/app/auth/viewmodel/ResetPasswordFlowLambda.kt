/*
 * Starts a password reset for the identifier, running ResetPasswordFlow as a flow body. Every
 * emitted state is fed into a LoginStateCollector bound to the view model.
 */
package app.auth.viewmodel

import app.auth.session.ResetPasswordFlow
import com.norvilio.auth.domain.ResetPasswordInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

class ResetPasswordFlowLambda(
    private val viewModel: AuthViewModel,
    private val identifier: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the reset flow finishes.
        flow(ResetPasswordFlow(viewModel.resetPassword, ResetPasswordInfo(identifier)))
            .collect(LoginStateCollector(viewModel, 1))
    }
}
