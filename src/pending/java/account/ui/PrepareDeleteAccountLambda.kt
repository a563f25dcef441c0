package account.ui

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.ResourceText
import api.model.ApiErrorException
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the account-deletion OTP. A `DataResult` stores the returned client id and opens OTP
 * entry with empty input. An `ErrorResult` shows the API's error text, or a generic message for
 * other exceptions. Any other result type changes nothing. `progressBarState` returns to `Idle`
 * after every returned result.
 */
class PrepareDeleteAccountLambda(
    private val viewModel: AccountViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.prepareDeleteAccount()
        when(state) {
            is DataResult -> {
                // These are two separate updates, so an observer may briefly see the new client id
                // while `deleteAccountOtpSent` is still false.
                viewModel.updateState {
                    copy(optClientId = state.data)
                }
                viewModel.updateState {
                    copy(
                        deleteAccountOtpSent = true,
                        deleteAccountOtp = "",
                        deleteAccountError = null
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
        // This runs after every branch, including unhandled result types, so the spinner never
        // stays on after a returned result.
        viewModel.updateState {
            copy(progressBarState = Idle)
        }
    }
}
