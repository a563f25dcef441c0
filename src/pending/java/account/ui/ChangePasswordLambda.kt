/*
 * Suspending function object that submits a password change and collects the resulting
 * `ResultState` flow into view model state. `Progress` shows the change-password spinner.
 * `Success` clears the form and the OTP session, then emits a success snackbar. `Failure` stops
 * the spinner and shows the failure's message.
 */
package account.ui

import app.content.Idle
import app.content.Loading
import kotlinx.coroutines.CoroutineScope

class ChangePasswordLambda(
    private val viewModel: AccountViewModel,
    private val token: String,
    private val clientId: String,
    private val password: String,
    private val logOutOtherDevices: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.changePassword(token, clientId, password, logOutOtherDevices)
            .collect { state ->
                when(state) {
                    is ResultState.Success<Unit> -> {
                        // `optClientId` is nulled and `otpSent` is reset, so another change needs
                        // a fresh OTP request.
                        viewModel.updateState { copy(
                            progressBarStateChangePw = Idle,
                            otpSent = false,
                            optClientId = null,
                            changePwError = null,
                            changePwOtp = "",
                            newPassword = "",
                            newPasswordConfirm = "",
                            newPasswordError = null,
                            newPasswordConfirmError = null,
                            deleteAccountPrepared = false
                        ) }
                        viewModel.sendEvent(Texts.CHANGE_PW_SUCCESS)
                    }
                    is ResultState.Failure -> {
                        // The typed OTP and passwords are kept on failure, so the user can correct
                        // and resubmit them.
                        viewModel.updateState { copy(progressBarStateChangePw = Idle) }
                        viewModel.sendEvent(state.msgStringId)
                    }
                    is ResultState.Progress -> {
                        viewModel.updateState { copy(progressBarStateChangePw = Loading) }
                    }
                }
            }
    }
}
