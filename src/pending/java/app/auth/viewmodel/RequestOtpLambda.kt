/*
 * Requests a one-time password for the identifier, then reports the outcome. A success becomes
 * navigation to the OTP screen carrying the returned client id plus the session's email and
 * success destination. A failure becomes an error snackbar. Any other result emits nothing, but
 * the progress bar is reset in every case.
 */
package app.auth.viewmodel

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.ResourceText
import api.model.ApiErrorException
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RequestOtpLambda(
    private val viewModel: AuthViewModel,
    private val identifier: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The success payload must be a String, or the cast throws before any event or state reset
        // happens.
        val event = when (val dataState = viewModel.requestOTP.fetchString(identifier)) {
            is DataResult<*> -> NavigateToOtpScreen(
                email = viewModel.sessionState.email,
                clientId = dataState.data as String,
                successDestination = viewModel.sessionState.successDestination
            )
            is ErrorResult<*> -> {
                // Server-side API errors show the server's own text; every other exception falls
                // back to the generic OTP error string.
                val errorText = when (val exception = dataState.exception) {
                    is ApiErrorException -> exception.errorObj.text
                    else -> ResourceText(R.string.login_error_otp_description)
                }
                ShowErrorSnackbar(null, errorText)
            }
            else -> null
        }

        if (event != null) viewModel.events.emit(event)

        // Runs only after emit returns, so the spinner clears once the event has been handed to
        // collectors.
        viewModel.uiState.update {
            it.copy(progressBarState = Idle)
        }
    }
}
