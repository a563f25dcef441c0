/*
 * Drives the OTP login screen, seeding the phone number and the email in uiState from nav
 * arguments resolved at construction. resendOtpAction starts its own coroutine to request a new
 * code, then stores either the returned string or an error text. handleLoginResult is suspended on
 * by the caller for each login result. A loading result sets the progress bar, and an error sets
 * an error text. A data result saves tokens, clears the bearer token and emits a navigation event.
 * An ApiErrorException shows its own config, and other failures fall back to a string resource.
 */
package app.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.BearerTokenResetter
import app.auth.session.FetchStringUseCase
import app.auth.session.SaveTokensUseCase
import app.auth.session.TokenRepository
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.ResourceText
import app.content.ResultState
import app.selmenix.ui.NavArgResolver
import app.navigation.route.BaseRoute
import app.navigation.route.OtpLogin
import app.navigation2.NavArgTypeAdapter
import app.otp.NavigateToSuccess
import app.otp.OtpDataState
import api.model.ApiErrorException
import com.brainbehind.AlnoRio.R
import com.norvilio.auth.domain.TokenInfo
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the OTP login screen.
 *
 * The destination to navigate to after a successful login is driven by the [OtpLogin.successDestination]
 * nav argument.
 *
 * @param savedStateHandle          Provides the [OtpLogin] nav arguments.
 */
class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    private val loginUseCase: TokenRepository,
    private val saveToken: SaveTokensUseCase,
    private val invalidateTokens: BearerTokenResetter,
    private val requestOTP: FetchStringUseCase,
) : ViewModel() {

    /**
     * Read once at construction; a nullable BaseRoute argument needs its own adapter to be
     * decoded.
     */
    private val savedState: OtpLogin = NavArgResolver.resolve(
        savedStateHandle = savedStateHandle,
        kClass = OtpLogin::class,
        nestedTypes = mapOf(
            typeOf<BaseRoute?>() to NavArgTypeAdapter(true)
        )
    )

    /**
     * Starts as the clientId argument and is replaced by the string a successful resend returns.
     */
    var phoneNumber: String = savedState.clientId
    val uiState = MutableStateFlow(OtpDataState(email = savedState.email))

    /** One-shot navigation events. */
    val events = MutableSharedFlow<NavigateToSuccess>()

    /**
     * Requests a new OTP for [phone] and updates UI state accordingly.
     */
    fun resendOtpAction(phone: String) {
        viewModelScope.launch {
            // Suspends until the request completes; a result that is neither data nor error
            // changes nothing here.
            requestOTP.fetchString(phone).also {
                if (it is DataResult<String>) {
                    uiState.update { state ->
                        state.copy(progressBarState = Idle, email = "", error = null)
                    }
                    phoneNumber = it.data
                } else if (it is ErrorResult) {
                    val error = it.exception
                    uiState.update { state ->
                        state.copy(
                            progressBarState = Idle, email = "",
                            error = if (error is ApiErrorException) {
                                // A server-side error carries its own display text; any other
                                // exception gets the fixed cannot-resend text.
                                error.errorObj.config
                            } else {
                                ResourceText(R.string.otp_verify_error_label_cannot_resend)
                            }
                        )
                    }
                }
            }
            // Runs after every outcome, so the progress bar ends Idle even for a result of another
            // kind.
            uiState.update { it.copy(progressBarState = Idle) }
        }
    }

    /**
     * Processes a result of the login API call.
     */
    suspend fun handleLoginResult(result: ResultState<*>) {
        when (result) {
            is DataResult<*> -> {
                // Throws ClassCastException if a DataResult holds anything other than TokenInfo,
                // before the other two steps run.
                saveToken.saveTokens(result.data as TokenInfo)
                invalidateTokens.clearBearerToken()
                // With no replay or buffer, emit waits for the current collectors and the event is
                // lost if none is collecting.
                events.emit(NavigateToSuccess(savedState.successDestination))
            }

            is ErrorResult -> {
                val error = result.exception
                uiState.update {
                    it.copy(
                        error = if (error is ApiErrorException) {
                            error.errorObj.config
                        } else {
                            ResourceText(R.string.general_error_label_description)
                        })
                }
            }

            is LoadingResult -> {
                // Only loading results touch the progress bar here; data and error results leave
                // it as it was.
                uiState.update {
                    it.copy(progressBarState = result.progressBarState)
                }
            }
        }
    }
}
