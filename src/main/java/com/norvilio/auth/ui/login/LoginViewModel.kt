/*
 * Drives the password-login screen. It reads the email and success destination from the navigation
 * route and keeps the typed password, error text and progress state in a state flow. It turns user
 * events into calls to the login, password-reset and one-time-code use cases. onTriggerEvent is
 * the single entry point, and each branch does its work in viewModelScope. Results either update
 * the state or go out as one-shot side effects that the screen collects for navigation and
 * snackbars. After a successful login, the token is saved and the client-token invalidation use
 * case runs before the navigation effect is emitted.
 */
package com.norvilio.auth.ui.login

import androidx.core.util.PatternsCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norvilio.auth.R
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.ResetPasswordInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.interactors.InvalidateTokensInClient
import com.norvilio.auth.interactors.Login
import com.norvilio.auth.interactors.RequestOTP
import com.norvilio.auth.interactors.ResetPassword
import com.norvilio.auth.interactors.SaveToken
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navtypes.RouteNavType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val loginUseCase: Login,
    private val saveToken: SaveToken,
    internal val invalidateTokens: InvalidateTokensInClient,
    private val requestOTP: RequestOTP,
    private val resetPassword: ResetPassword
) : ViewModel(), Trackable by TrackableImpl() {
    /**
     * Decoded from the saved navigation arguments. The typeMap lets any nullable RouteNew property
     * of the route be deserialized through RouteNavType.
     */
    val route = savedStateHandle.toRoute<RouteNew.Login>(
        typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
    )

    /**
     * Screen state that survives configuration changes with the ViewModel. Every change goes
     * through copy so the other fields are kept.
     */
    val state = MutableStateFlow(LoginDataState())

    /**
     * Has no replay, so an effect emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    val sideEffects = MutableSharedFlow<LoginSideEffect>()

    fun onTriggerEvent(event: LoginEvents) {
        when (event) {
            is LoginEvents.OnLoginButtonClicked -> {
                // The email always comes from the route, and only the password is edited on this
                // screen.
                login(email = route.email, password = state.value.password)
            }
            is LoginEvents.OnPasswordChanged -> {
                onPasswordChanged(event.password)
            }
            is LoginEvents.ResetPasswordClicked -> {
                resetPassword(route.email)
            }

            is LoginEvents.StartOTP -> startOTP(email = route.email)
        }
    }

    private fun login(email: String, password: String) {
        // Any failing check (blank or malformed email, or empty password) sets the same
        // wrong-password message and sends no request.
        if (!validateLoginData(email, password)) {
            state.update {
                it.copy(passwordError = TextConfig.Resource(R.string.login_error_wrong_password))
            }
            return
        }
        viewModelScope.launch {
            // Shows progress at once; later Loading emissions from the use case overwrite it.
            state.update { it.copy(progressBarState = ProgressBarState.Loading) }
            loginUseCase.execute(LoginInfo.Password(email, password))
                .collect { dataState ->
                    when (dataState) {
                        is DataState2.Error -> state.update {
                            it.copy(
                                passwordError = TextConfig.Resource(R.string.login_error_wrong_password)
                            )
                        }
                        is DataState2.Loading -> state.update { it.copy(progressBarState = dataState.progressBarState) }
                        is DataState2.Data -> {
                            // The steps run in order inside the collector, so the token is stored
                            // and invalidation has finished before navigation is requested.
                            saveToken(dataState.data)
                            invalidateTokens.execute()
                            sideEffects.emit(LoginSideEffect.NavigateToLoginSuccess(route.successDestination))
                        }
                    }
                }
        }
    }

    private fun resetPassword(email: String) {
        viewModelScope.launch {
            resetPassword.execute(ResetPasswordInfo(email)).collect { dataState ->
                when (dataState) {
                    is DataState2.Error -> {
                        val exception = dataState.exception
                        // Uses the server's message when the failure is an ApiErrorException,
                        // otherwise falls back to a generic resource string.
                        val errorDescription =
                            if (exception is ApiErrorException)
                                exception.errorObj.message
                            else TextConfig.Resource(R.string.login_error_reset_password_description)

                        sideEffects.emit(
                            LoginSideEffect.ShowErrorSnackbar(
                                TextConfig.Resource(R.string.login_error_reset_password_title),
                                errorDescription,
                            )
                        )
                    }
                    is DataState2.Data -> {
                        // Passes the route email on so the next screen knows which account the
                        // reset was sent for.
                        sideEffects.emit(LoginSideEffect.NavigateToResetPassword(route.email))
                    }
                    is DataState2.Loading -> state.value =
                        state.value.copy(progressBarState = dataState.progressBarState)
                }
            }
        }
    }

    /**
     * Suspends until the use case has stored the token.
     */
    internal suspend fun saveToken(tokenInfo: TokenInfo) {
        saveToken.execute(tokenInfo)
    }

    private fun validateLoginData(email: String, password: String): Boolean {
        if (email.isNotEmpty() &&
            PatternsCompat.EMAIL_ADDRESS.toRegex().matches(email) &&
            password.isNotEmpty()
        ) {
            return true
        }
        return false
    }

    private fun onPasswordChanged(password: String) {
        state.update {
            it.copy(
                password = password
            )
        }
    }

    private fun startOTP(email: String) {
        // Set before launching so the indicator appears right away. It is reset to Idle at the end
        // of the coroutine whatever the outcome.
        state.update { it.copy(progressBarState = ProgressBarState.Loading) }
        viewModelScope.launch {
            // Unlike login, this use case returns a single result rather than a flow. The when
            // yields the effect to emit, or null for any other state, so nothing is emitted.
            when (val otpResult = requestOTP.execute(email)) {
                is DataState2.Data -> LoginSideEffect.NavigateToOtpScreen(
                    email = route.email,
                    clientId = otpResult.data,
                    successDestination = route.successDestination
                )
                is DataState2.Error -> {
                    val exception = otpResult.exception
                    LoginSideEffect.ShowErrorSnackbar(
                        null,
                        if (exception is ApiErrorException)
                            exception.errorObj.message
                        else TextConfig.Resource(R.string.login_error_otp_description)
                    )
                }
                else -> null
            }?.let {
                // Suspends here only while a collector is receiving; the Idle reset below runs
                // after this call returns.
                sideEffects.emit(it)
            }
            state.update { it.copy(progressBarState = ProgressBarState.Idle) }
        }
    }
}
