/*
 * Drives the registration code screen: it reads the email, client id, password and success
 * destination from the navigation route and exposes screen state as a StateFlow and one-off
 * navigation as a SharedFlow. UI events enter through onTriggerEvent. Entering a six-character
 * code starts verification; on success the token is saved, the token invalidation interactor runs,
 * and a navigation effect is emitted. Requesting a new code replaces the client id that later
 * verifications use.
 */
package com.norvilio.auth.ui.otp.register

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norvilio.auth.R
import com.norvilio.auth.domain.RegisterVerifyOtpInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.interactors.InvalidateTokensInClient
import com.norvilio.auth.interactors.RegisterVerifyOtp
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class OtpRegisterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val registerVerifyUseCase: RegisterVerifyOtp,
    private val saveToken: SaveToken,
    private val invalidateTokens: InvalidateTokensInClient,
    private val requestOTP: RequestOTP
): ViewModel() {

    /**
     * RouteNavType is registered for nullable RouteNew properties of the route, so toRoute can
     * rebuild them from the saved state.
     */
    private val route = savedStateHandle.toRoute<RouteNew.OtpRegister>(
        typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
    )
    /**
     * Mutable because a successful resend returns a new client id, and later verifications must
     * send that one rather than the id from the route.
     */
    private var currentClientId: String = route.clientId

    val state: MutableStateFlow<OtpDataState> = MutableStateFlow(OtpDataState(
        email = route.email
    ))

    /**
     * With no replay and no buffer, emit waits for active collectors, and an effect emitted while
     * nothing collects is lost.
     */
    val sideEffects: MutableSharedFlow<OtpSideEffect> = MutableSharedFlow()

    fun onTriggerEvent(event: OtpEvents) {
        when (event) {
            is OtpEvents.OnOtpChanged -> onOtpChanged(event.otp)
            is OtpEvents.RequestNewOTP -> startOTP(route.email)
        }
    }

    private fun execOtpRegister(email: String, clientId: String, otp: String, password: String?) {
        // Each call starts a new collection in viewModelScope, so re-entering a full code sends
        // another request. Loading results only change the progress state.
        registerVerifyUseCase.execute(RegisterVerifyOtpInfo(clientId, email, otp, password)).onEach { state ->
            when(state) {
                is DataState2.Data<TokenInfo> -> {
                    // saveToken suspends, so the token is stored before invalidation runs and
                    // before the navigation effect is emitted.
                    saveToken(state.data)
                    invalidateTokens.execute()
                    sideEffects.emit(OtpSideEffect.NavigateToSuccess(route.successDestination))
                }

                is DataState2.Error -> {
                    // A server error shows its own message; any other exception falls back to the
                    // generic error string.
                    val error = when(val ex = state.exception){
                        is ApiErrorException -> ex.errorObj.message
                        else -> TextConfig.Resource(R.string.general_error_label_description)
                    }
                    this.state.update {
                        it.copy(error = error)
                    }
                }
                is DataState2.Loading -> {
                    this.state.update { it.copy(progressBarState = state.progressBarState) }
                }
            }
        }.launchIn(viewModelScope)
    }

    private suspend fun saveToken(token: TokenInfo) {
        saveToken.execute(token)
    }

    private fun onOtpChanged(otp: String) {
        // Clearing the error on every keystroke removes a stale failure message as soon as the
        // user edits the code.
        state.update { it.copy(otp = otp, error = null) }
        // Submit automatically once the full code has been entered
        if (otp.length == 6) {
            // This reads state.value after the update, so it sees the new code. Typing the sixth
            // digit of 123456 submits it, but a seventh character does not.
            state.value.let {
                execOtpRegister(it.email, currentClientId, it.otp, route.password)
            }
        }
    }

    private fun startOTP(email: String) {
        state.update {
            it.copy(progressBarState = ProgressBarState.Loading)
        }
        viewModelScope.launch {
            when(val response = requestOTP.execute(email)) {
                is DataState2.Data -> {
                    state.update {
                        it.copy(progressBarState = ProgressBarState.Idle, otp = "", error = null)
                    }
                    // Resetting the code to an empty string lets the user type the new code from
                    // scratch.
                    currentClientId = response.data
                }

                is DataState2.Error -> {
                    val error = when(val ex = response.exception){
                        is ApiErrorException -> ex.errorObj.message
                        else -> TextConfig.Resource(R.string.otp_verify_error_label_cannot_resend)
                    }
                    state.update {
                        it.copy(progressBarState = ProgressBarState.Idle, error = error)
                    }
                }

                is DataState2.Loading -> {}
            }

            // This reset also covers a Loading response, which the when above leaves unchanged.
            state.update {
                it.copy(progressBarState = ProgressBarState.Idle)
            }
        }
    }
}
