package account.ui

import app.content.Idle
import app.content.Loading
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending function object that deletes the account with the given client id and token, and
 * collects the resulting `ResultState` flow. `Progress` drives `progressBarState`. `Success`
 * clears every OTP and delete-account field and emits a success snackbar. `Failure` only stops the
 * spinner and shows the failure's message.
 */
class DeleteAccountLambda(
    private val viewModel: AccountViewModel,
    private val clientId: String,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteAccount(clientId = clientId, token = token)
            .collect { state ->
                when(state) {
                    is ResultState.Success<Unit> -> {
                        // This also clears the change-password `otpSent` flag, since the shared
                        // `optClientId` it depended on is removed.
                        viewModel.updateState { copy(
                            otpSent = false,
                            optClientId = null,
                            deleteAccountError = null,
                            deleteAccountOtp = "",
                            deleteAccountOtpSent = false,
                            deleteAccountPrepared = false,
                            progressBarState = Idle
                        ) }
                        viewModel.sendEvent(Texts.DELETE_ACCOUNT_SUCCESS)
                    }
                    is ResultState.Failure -> {
                        // The delete-account OTP input and client id stay set, so the user can
                        // retry with the same code.
                        viewModel.updateState { copy(progressBarState = Idle) }
                        viewModel.sendEvent(state.msgStringId)
                    }
                    is ResultState.Progress -> {
                        viewModel.updateState { copy(progressBarState = Loading) }
                    }
                }
            }
    }
}
