/*
 * Runs the registration screen: it keeps the form in a state flow seeded with the email from the
 * navigation route, and turns UI events from onTriggerEvent into state changes or an OTP request.
 * The register and startOTP paths check the agreement checkbox, set the progress state to Loading,
 * call RequestOTP, and then emit one navigation or snackbar side effect. They reset the progress
 * state to Idle after that emit. Editing the password or the checkbox clears that field's error.
 */
package com.norvilio.auth.ui.registration

import androidx.core.util.PatternsCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norvilio.auth.R
import com.norvilio.auth.interactors.RequestOTP
import com.norvilio.auth.ui.registration.RegistrationSideEffect.NavigateToOtpScreen
import com.norvilio.auth.ui.registration.RegistrationSideEffect.ScrollToError
import com.norvilio.auth.ui.registration.RegistrationSideEffect.ShowErrorSnackbar
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig.FormattedResource
import com.norvilio.core.TextConfig.Resource
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navtypes.RouteNavType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val savedStateHandle : SavedStateHandle,
    private val requestOTP: RequestOTP
) : ViewModel(), Trackable by TrackableImpl() {

    /**
     * The type map tells toRoute to decode any RouteNew? argument with RouteNavType.
     */
    private val route = savedStateHandle.toRoute<RouteNew.Registration>(
        mapOf(typeOf<RouteNew?>() to RouteNavType())
    )

    val state = MutableStateFlow(RegistrationDataState(email = route.email))
    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped. The emit
     * calls run in launched coroutines because emit suspends.
     */
    val sideEffects = MutableSharedFlow<RegistrationSideEffect>()

    fun onTriggerEvent(event: RegistrationEvents) {
        when(event) {
            is RegistrationEvents.OnPasswordChanged -> onPasswordChanged(event.password)
            // The email comes from the route, not from state. State only copies it once, at
            // construction.
            RegistrationEvents.OnRegisterButtonClicked -> {
                register(
                    route.email,
                    state.value.password
                )
            }
            is RegistrationEvents.OnAgbCheckedChanged -> onAgbCheckedChanged(event.checked)
            is RegistrationEvents.StartOTP -> {
                startOTP(
                    route.email
                )
            }
        }
    }

    private fun register(email: String, password: String) {
        // Both checks always run, so both errors can show at once. The later assignment wins, so
        // an unchecked box with a 7-character password shows both errors and scrolls to PASSWORD.
        var scrollTo: ScrollToError.RegistrationFieldId? = null
        if (!state.value.agbChecked) {
            state.update { it.copy(
                agbError = Resource(R.string.registration_error_agb)
            ) }
            scrollTo = ScrollToError.RegistrationFieldId.AGB
        }
        // If this check fails, the password min-length error (8) is shown. For example, "abc1234"
        // (7 chars) fails and "abc12345" passes.
        if (!validateRegistrationData(email, password)) {
            state.update {
                it.copy(
                    passwordError = FormattedResource(R.string.general_error_label_min_length, 8)
                )
            }
            scrollTo = ScrollToError.RegistrationFieldId.PASSWORD
        }

        if (scrollTo != null) {
            viewModelScope.launch {
                sideEffects.emit(ScrollToError(scrollTo))
            }
            // Returns before Loading is set, so no request is sent and the spinner never shows.
            return
        }

        state.update {
            it.copy(progressBarState = ProgressBarState.Loading)
        }

        viewModelScope.launch {
            // This local shadows the injected requestOTP field. From here on, the name refers to
            // the result.
            val requestOTP = requestOTP.execute(email)

            val sideEffect = when (requestOTP) {
                is DataState2.Data -> {
                    NavigateToOtpScreen(
                        route.email,
                        requestOTP.data,
                        password,
                        route.successDestination
                    )
                }
                is DataState2.Error -> {
                    val e = (requestOTP.exception as? ApiErrorException)
                    // A message from an ApiErrorException is preferred. Any other exception, or a
                    // null message, falls back to the generic OTP description.
                    val message = e?.errorObj?.message ?: Resource(R.string.registration_error_otp_description)

                    ShowErrorSnackbar(
                        title = Resource(R.string.registration_error_otp_title),
                        desc = message
                    )
                }
                else -> null
            }

            // Result states other than Data and Error emit nothing, but the progress state is
            // still reset below.
            if (sideEffect != null) {
                sideEffects.emit(sideEffect)
            }

            // Idle is set only after the emit has returned, so the spinner stays up until the
            // effect is delivered.
            state.update {
                it.copy(
                    progressBarState = ProgressBarState.Idle
                )
            }
        }
    }

    private fun validateRegistrationData(email: String, password: String): Boolean {
        // The email must be non-empty and fully match the platform email pattern. A partial match
        // is not enough.
        val isEmailValid = email.isNotEmpty() && PatternsCompat.EMAIL_ADDRESS.toRegex().matches(email)
        val isPasswordValid = password.isNotEmpty() && password.length >= 8

        return isEmailValid && isPasswordValid
    }

    private fun onPasswordChanged(password: String) {
        // The error clears on any edit. It returns only on the next register click.
        state.update { it.copy(password = password, passwordError = null) }
    }

    private fun onAgbCheckedChanged(checked: Boolean) {
        state.update {
            // Unchecking the box also clears the error. Only register or startOTP set it again.
            it.copy(agbChecked = checked, agbError = null)
        }
    }

    /**
     * This path checks only the agreement box, not the password. It navigates with a null
     * password, and its error snackbar has no title.
     */
    private fun startOTP(email: String) {
        if (!state.value.agbChecked) {
            state.update { it.copy(
                agbError = Resource(R.string.registration_error_agb)
            ) }
            viewModelScope.launch {
                sideEffects.emit(ScrollToError(ScrollToError.RegistrationFieldId.AGB))
            }
            return
        }

        state.update {
            it.copy(progressBarState = ProgressBarState.Loading)
        }

        viewModelScope.launch {
            val otpResult = requestOTP.execute(email)

            val effect = when (otpResult) {
                is DataState2.Data -> {
                    NavigateToOtpScreen(route.email,
                        otpResult.data,
                        null,
                        successDestination = route.successDestination
                    )
                }
                is DataState2.Error -> {
                    val message = (otpResult.exception as? ApiErrorException)?.errorObj?.message
                        ?: Resource(R.string.registration_error_otp_description)
                    ShowErrorSnackbar(title = null, desc = message)
                }
                else -> null
            }
            if (effect != null) sideEffects.emit(effect)

            state.update {
                it.copy(progressBarState = ProgressBarState.Idle)
            }
        }
    }
}
