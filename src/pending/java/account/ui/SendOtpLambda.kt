package account.ui

import api.model.ApiErrorException
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.ResourceText
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.CoroutineScope

/**
 * Requests a password-change OTP for `email`. On a `DataResult` it stores the returned client id
 * and marks the OTP as sent. It also wipes earlier change-password inputs and errors. On an
 * `ErrorResult` it shows the API's error text, or a generic message otherwise. It then resets
 * `progressBarState`, the same progress field the delete flows use.
 */
class SendOtpLambda(
    private val viewModel: AccountViewModel,
    private val email: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)  {
        val state = viewModel.sendOTP(email)
        when(state) {
            is DataResult -> {
                viewModel.updateState {
                    copy(optClientId = state.data)
                }
                // Wiping the inputs here means a re-sent OTP starts a clean form, and it also
                // clears `deleteAccountPrepared`.
                viewModel.updateState {
                    copy(
                        otpSent = true,
                        changePwOtp = "",
                        changePwOtpError = null,
                        newPassword = "",
                        newPasswordError = null,
                        newPasswordConfirm = "",
                        newPasswordConfirmError = null,
                        changePwError = null,
                        deleteAccountPrepared = false
                    )
                }
            }
            is ErrorResult -> {
                val exception = state.exception
                viewModel.sendEvent(
                    if (exception is ApiErrorException) exception.error.text
                    else ResourceText(R.string.general_error_label_description)
                )
            }
            else -> {}
        }
        // Reached after every returned result, including the ignored `else` case.
        viewModel.updateState {
            copy(progressBarState = Idle)
        }
    }
}
