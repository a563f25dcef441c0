/*
 * Handles the pre-login email step. Intents update a state flow holding the email and its error. A
 * valid email on confirm triggers a one-time-password request whose outcome is emitted as a
 * one-off effect: either navigation to the OTP login or an error snackbar. Tracking calls are
 * forwarded to a tagged holder.
 */
package prelogin

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.model.ApiErrorException
import app.analytics.TrackingListener
import app.auth.session.CheckEmailLoginable
import app.auth.session.FetchStringUseCase
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.ResourceText
import app.content.TextConfig
import app.core.TaggedHolder
import app.logger.TrackingEvent
import com.brainbehind.AlnoRio.R
import com.norvilio.core.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel(val checkEmailLoginable: CheckEmailLoginable, val requestOTP: FetchStringUseCase, val routeData: RouteData) : ViewModel(), AuthScreenViewModel, TrackingListener {
    val tracker: TaggedHolder<TrackingListener> = TaggedHolder(5)

    val mutableState: MutableStateFlow<PreLoginDataState> = MutableStateFlow(PreLoginDataState(Idle, "", null, false))

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until the current collectors take it.
     */
    val events: MutableSharedFlow<Any> = MutableSharedFlow()

    override val state: StateFlow<PreLoginDataState> = mutableState

    override fun trackEvent(trackingEvent: TrackingEvent) { tracker.trackEvent(trackingEvent) }

    override fun trackScreen(trackingScreen: TrackingScreen) { tracker.trackScreen(trackingScreen) }

    override fun dispatch(event: LoginIntent) {
        when (event) {
            LoginIntentClearError -> mutableState.update { state ->
                state.copy(showDigitalCardDialog = false)
            }

            is OnEmailChanged -> mutableState.update { state ->
                state.copy(email = event.newEmail, emailError = null)
            }

            is ConfirmEvent -> {
                val email = mutableState.value.email
                // The whole string must match Android's email pattern; text without an @ sets the
                // invalid-email error and no request is sent.
                if (email.isNotEmpty() && email.matches(Patterns.EMAIL_ADDRESS.toRegex())) {
                    // The request runs in viewModelScope, so it is cancelled when the ViewModel is
                    // cleared.
                    viewModelScope.launch {
                        sendOtp(email)
                    }
                } else { // invalid input
                    mutableState.update { state ->
                        state.copy(emailError = ResourceText(R.string.pre_login_error_invalid_email))
                    }
                }
            }
        }
    }

    override val effects: MutableSharedFlow<Any>
        get() = events

    private suspend fun sendOtp(mail: String) {
        when (val result = requestOTP.fetchString(mail)) {
            is DataResult -> {
                // On success, the email, the string returned by the request and the route's
                // success destination are passed on to the OTP screen.
                events.emit(NavigateToOtpLogin(mail, result.data, routeData.successDestination))
            }
            is ErrorResult -> {
                // API errors carry their own message text; any other failure falls back to the
                // generic OTP error description, always under the same title.
                val textConfig: TextConfig = when (val t = result.exception) {
                    is ApiErrorException -> t.errorObj.text
                    else -> ResourceText(R.string.login_error_otp_description)
                }
                events.emit(ShowErrorSnackbar(ResourceText(R.string.login_error_otp_title), textConfig))
            }
        }
    }
}
