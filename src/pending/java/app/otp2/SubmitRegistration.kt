/*
 * Requests an OTP for the email and emits either a navigation event or an error snackbar event,
 * then resets the status to Idle.
 */
package app.otp2

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.ResourceText
import api.model.ApiErrorException
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.update

suspend fun submitRegistration(viewModel: AuthScreenViewModelImpl, email: String, password: String) {
    when (val result = viewModel.requestOTP.fetchString(email)) {
        is DataResult<*> -> {
            val stateHolder = viewModel.stateHolder
            // The fetched string becomes clientId; email comes from stateHolder, not from the
            // email argument.
            viewModel.events.emit(NavigateToOtpScreen(stateHolder.email, result.data as String, password, stateHolder.successDestination))
        }
        is ErrorResult -> {
            val error = result.exception
            // Uses the API error object's description when present, otherwise a generic resource
            // text.
            val desc = if (error is ApiErrorException) error.errorObj.description else ResourceText(R.string.registration_error_otp_description)
            viewModel.events.emit(ShowErrorSnackbar(ResourceText(R.string.registration_error_otp_title), desc))
        }
        else -> Unit
    }
    // Reached after either outcome or an unmatched result, but only if fetchString returns.
    viewModel.uiState.update { it.copy(status = Idle) }
}
