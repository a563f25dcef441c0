/*
 * Runs the one-time-code login screen. Typed codes arrive through onTriggerEvent, and once six
 * characters are entered the Login use case runs; its Loading, Error and Data results are folded
 * into the state flow. On success the token is saved, client tokens are invalidated, and a side
 * effect carries the route's success destination. Asking for a new code calls RequestOTP, clears
 * the entered code and replaces the client id used by later logins.
 */
package com.norvilio.auth.ui.otp.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norvilio.auth.R
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.interactors.InvalidateTokensInClient
import com.norvilio.auth.interactors.Login
import com.norvilio.auth.interactors.RequestOTP
import com.norvilio.auth.interactors.SaveToken
import com.norvilio.auth.ui.otp.OtpDataState
import com.norvilio.auth.ui.otp.OtpEvents
import com.norvilio.auth.ui.otp.OtpSideEffect
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navtypes.RouteNavType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OtpLoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val loginUseCase: Login,
    private val saveToken: SaveToken,
    private val invalidateTokens: InvalidateTokensInClient,
    private val requestOTP: RequestOTP,
) : ViewModel() {
    /**
     * The route is decoded from saved navigation arguments, and the type map lets its
     * RouteNew-typed field be read through RouteNavType.
     */
    private val route: RouteNew.OtpLogin = savedStateHandle.toRoute<RouteNew.OtpLogin>(
        typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
    )
    /**
     * Mutable because a successful resend returns a new client id, which every later login uses
     * instead of the route's.
     */
    private var currentClientId = route.clientId

    val state = MutableStateFlow(
        OtpDataState(
            email = route.email
        )
    )

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped.
     */
    val sideEffects = MutableSharedFlow<OtpSideEffect>()

    fun onTriggerEvent(event: OtpEvents) {
        when (event) {
            is OtpEvents.OnOtpChanged -> onOtpChanged(event.otp)
            is OtpEvents.RequestNewOTP -> startOTP(route.email)
        }
    }

    /**
     * Each call starts its own collection in viewModelScope, which runs until the flow completes
     * or the ViewModel is cleared.
     */
    private fun execOtpLogin(email: String, clientId: String, otp: String) {
        loginUseCase.execute(
            LoginInfo.Otp(
                clientId = clientId,
                email = email,
                token = otp
            )
        ).onEach { state2 ->
            when (state2) {
                is DataState2.Error -> {
                    // API errors show the server's message, and any other exception falls back to
                    // a generic string resource.
                    val error = when (val exception = state2.exception) {
                        is ApiErrorException -> exception.errorObj.message
                        else -> TextConfig.Resource(R.string.general_error_label_description)
                    }
                    state.update {
                        it.copy(
                            error = error
                        )
                    }
                }

                is DataState2.Data<TokenInfo> -> {
                    // These steps run in order inside the collector, so navigation is emitted only
                    // after saving and invalidation return.
                    saveToken(state2.data)
                    invalidateTokens.execute()
                    sideEffects.emit(OtpSideEffect.NavigateToSuccess(route.successDestination))
                }

                is DataState2.Loading -> {
                    // Only Loading results change progressBarState here, so Error and Data keep
                    // whatever value the last Loading set.
                    state.update {
                        it.copy(
                            progressBarState = state2.progressBarState
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private suspend fun saveToken(tokenInfo: TokenInfo) {
        saveToken.execute(tokenInfo)
    }

    private fun onOtpChanged(otp: String) {
        // Every edit clears the previous error so that a stale message is not shown against a new
        // code.
        state.update {
            it.copy(otp = otp, error = null)
        }
        // Log in automatically once the full six-digit code is entered
        if (otp.length == 6) {
            // For example, typing "123456" starts a login, while "12345" only updates state.
            // state.value.otp was just set to the same otp.
            execOtpLogin(
                email = route.email,
                clientId = currentClientId,
                otp = state.value.otp
            )
        }
    }

    private fun startOTP(email: String) {
        state.update { it.copy(progressBarState = ProgressBarState.Loading) }
        viewModelScope.launch {
            // requestOTP returns a single result rather than a flow, so Loading needs no handling.
            when (val result = requestOTP.execute(email)) {
                is DataState2.Error -> {
                    val error = when (val ex = result.exception) {
                        is ApiErrorException -> ex.errorObj.message
                        else -> TextConfig.Resource(R.string.otp_verify_error_label_cannot_resend)
                    }

                    state.update {
                        it.copy(
                            progressBarState = ProgressBarState.Idle,
                            otp = "",
                            error = error
                        )
                    }
                }

                is DataState2.Loading -> Unit
                is DataState2.Data<String> -> {
                    state.update {
                        it.copy(progressBarState = ProgressBarState.Idle, otp = "", error = null)
                    }
                    // The returned string becomes the client id for the next execOtpLogin call.
                    currentClientId = result.data
                }
            }

            // This runs after every branch, so progress is reset even when the result was Loading.
            state.update {
                it.copy(progressBarState = ProgressBarState.Idle)
            }
        }
    }
}
