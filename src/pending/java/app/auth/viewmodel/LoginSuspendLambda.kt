/*
 * Handles the outcomes of login and password-reset requests by updating the view model's uiState
 * and emitting navigation or snackbar events. LoginRequest marks the state as loading. It then
 * collects the login use case flow through a LoginSuspendLambda in mode 0, whose results lead to
 * an error message, a progress update, or a stored token followed by navigation.
 */
package app.auth.viewmodel

import api.model.ApiErrorException
import com.brainbehind.AlnoRio.R
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.TokenInfo
import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResourceText
import app.content.ResultState
import app.content.TextConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Mode 0 handles login results, any other mode handles password reset results.
class LoginSuspendLambda(
    private val viewModel: AuthViewModel,
    private val mode: Int
) : FlowCollector<ResultState> {

    /**
     * Any error is shown as a wrong-password message, whatever the actual cause.
     */
    suspend fun collectLoginResult(result: ResultState) {
        when (result) {
            is ErrorResult -> viewModel.uiState.update {
                it.copy(passwordError = ResourceText(R.string.login_error_wrong_password))
            }
            is LoadingResult -> viewModel.uiState.update { it.copy(progressBarState = result.progressBarState) }
            is DataResult -> {
                // The token is saved and tokens are invalidated before the success event is
                // emitted, so navigation fires only after both calls return.
                val tokenInfo = result.data as TokenInfo
                viewModel.saveTokenUseCase(tokenInfo)
                viewModel.invalidateTokensUseCase()
                viewModel.events.emit(
                    NavigateToLoginSuccess(
                        viewModel.sessionState.successDestination
                    )
                )
            }
        }
    }

    override suspend fun emit(value: ResultState) {
        when (mode) {
            0 -> collectLoginResult(value)
            else -> when (value) {
                is ErrorResult -> {
                    val exception = value.exception
                    // An ApiErrorException supplies its own description; any other exception falls
                    // back to a generic reset message, always under the same reset title.
                    val desc: TextConfig = if (exception is ApiErrorException) {
                        exception.error.description
                    } else {
                        ResourceText(R.string.login_error_reset_password_description)
                    }
                    val title = ResourceText(R.string.login_error_reset_password_title)
                    viewModel.events.emit(ShowErrorSnackbar(title, desc))
                }
                is DataResult -> viewModel.events.emit(NavigateToResetPassword(viewModel.sessionState.email))
                is LoadingResult -> viewModel.uiState.value =
                    viewModel.uiState.value.copy(progressBarState = value.progressBarState)
            }
        }
    }
}

class LoginRequest(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the request starts so progress shows even before the flow emits its first
        // result.
        viewModel.uiState.update { it.copy(progressBarState = LoadingState.Loading) }
        val loginInfo = LoginInfo.Password(email, password)
        viewModel.loginUseCase(loginInfo).collect(LoginSuspendLambda(viewModel, 0))
    }
}
