/*
 * Same OTP request as submitRegistration, but it passes no password and gives error snackbars no
 * title.
 */
package app.otp2

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.ResourceText
import api.model.ApiErrorException
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.update

suspend fun submitRegistrationQuiet(viewModel: AuthScreenViewModelImpl, email: String) {
    when (val result = viewModel.requestOTP.fetchString(email)) {
        is DataResult<*> -> {
            val stateHolder = viewModel.stateHolder
            // A null password goes to the OTP screen, unlike submitRegistration.
            viewModel.events.emit(NavigateToOtpScreen(stateHolder.email, result.data as String, null, stateHolder.successDestination))
        }
        is ErrorResult -> {
            val error = result.exception
            val desc = if (error is ApiErrorException) error.errorObj.description else ResourceText(R.string.registration_error_otp_description)
            // The title is null; the description is chosen as in submitRegistration.
            viewModel.events.emit(ShowErrorSnackbar(null, desc))
        }
        else -> Unit
    }
    // Resets the status once fetchString has returned, whatever the result.
    viewModel.uiState.update { it.copy(status = Idle) }
}
