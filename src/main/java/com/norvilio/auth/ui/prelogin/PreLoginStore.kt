/*
 * Drives the pre-login screen: it validates the entered email, asks the server how that address
 * may sign in, and turns the answer into a navigation or error side effect. Screen state lives in
 * one MutableStateFlow changed by copy, while one-off actions go out through a MutableSharedFlow.
 * Editing the email clears its error. A button click either sets an email error or starts a
 * coroutine that shows the progress bar, checks the status and, for OTP-only accounts, requests a
 * code before navigating.
 */
package com.norvilio.auth.ui.prelogin

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.auth.R
import com.norvilio.auth.domain.AuthenticationStatusType
import com.norvilio.auth.interactors.CheckEmailLoginable
import com.norvilio.auth.interactors.RequestOTP
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.navigation.RouteNew
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PreLoginStore constructor(
    private val checkEmailLoginable: CheckEmailLoginable,
    private val requestOTP: RequestOTP,
    private val routeData: RouteData
) : ViewModel(), PreLoginViewModelInterface, Trackable by TrackableImpl() {


    override val state: MutableStateFlow<PreLoginDataState> = MutableStateFlow(PreLoginDataState())
    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the value,
     * and a value sent while nothing collects is dropped.
     */
    override val sideEffects: MutableSharedFlow<PreLoginSideEffect> = MutableSharedFlow()

    override fun onTriggerEvent(event: PreLoginEvents) {
        when (event) {
            PreLoginEvents.DismissDigitalCardInfoDialog -> state.update { value ->
                value.copy(showDigitalCardDialog = false)
            }

            is PreLoginEvents.OnEmailChanged -> state.update { value ->
                value.copy(
                    email = event.newEmail,
                    emailError = null
                )
            }

            is PreLoginEvents.OnLoginButtonClicked -> {
                val email = state.value.email
                if (email.isNotEmpty() && emailPattern.matches(email)) {
                    viewModelScope.launch {
                        state.update { value -> value.copy(progressBarState = ProgressBarState.Loading) }

                        // get auth status from server
                        when (checkEmailLoginable.execute(email)) {
                            AuthenticationStatusType.LOGIN -> sideEffects.emit(
                                PreLoginSideEffect.NavigateToLogin(
                                    email = email,
                                    successDestination = routeData.successDestination
                                )
                            )

                            AuthenticationStatusType.NOT_FOUND -> sideEffects.emit(
                                PreLoginSideEffect.NavigateToRegister(
                                    email = email,
                                    successDestination = routeData.successDestination
                                )
                            )

                            // Only this status makes a second server call, done in handleOtpLogin
                            // before any navigation.
                            AuthenticationStatusType.LOGIN_OTP_ONLY -> {
                                handleOtpLogin(email)
                            }

                            AuthenticationStatusType.UNKOWN -> sideEffects.emit(PreLoginSideEffect.ShowErrorSnackbar(
                                title = null,
                                desc = TextConfig.Resource(R.string.general_error_label_description)
                            ))
                        }

                        // Runs after the branch's emit or OTP request returns, so the progress bar
                        // stays visible for the whole round trip.
                        state.update { value ->
                            value.copy(progressBarState = ProgressBarState.Idle)
                        }
                    }
                } else {
                    state.update { value ->
                        value.copy(emailError = TextConfig.Resource(R.string.pre_login_error_invalid_email))
                    }
                }
            }
        }
    }

    /**
     * Requests a one-time code. On success it emits NavigateToOtpLogin with the returned client
     * id, and on failure an OTP error snackbar; a Loading result emits nothing.
     */
    private suspend fun handleOtpLogin(email: String) {
        when (val dataStateOTP = requestOTP.execute(
            email = email
        )) {
            is DataState2.Data -> sideEffects.emit(
                PreLoginSideEffect.NavigateToOtpLogin(
                    email = email,
                    clientId = dataStateOTP.data,
                    successDestination = routeData.successDestination
                )
            )

            is DataState2.Error -> {
                val exception = dataStateOTP.exception
                // Server errors carry their own message, shown as is; any other exception falls
                // back to the generic OTP description, with the same title either way.
                val errorMessage: TextConfig =
                    if (exception is ApiErrorException) {
                        exception.errorObj.message
                    } else {
                        TextConfig.Resource(R.string.login_error_otp_description)
                    }
                sideEffects.emit(
                    PreLoginSideEffect.ShowErrorSnackbar(
                        TextConfig.Resource(R.string.login_error_otp_title),
                        errorMessage
                    )
                )
            }

            is DataState2.Loading -> {} // do nothing
        }
    }

    /**
     * Holds the destination that is passed unchanged into every navigation side effect.
     */
    data class RouteData(
        val successDestination: RouteNew? = null
    )

    companion object {
        /**
         * Built once from the platform email pattern and shared by all instances.
         */
        private val emailPattern = Patterns.EMAIL_ADDRESS.toRegex()
    }
}
