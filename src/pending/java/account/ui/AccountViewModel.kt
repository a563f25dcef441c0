/*
 * Holds the account settings screen state in a `StateFlow` and one-shot snackbar effects in a
 * `SharedFlow`. The `*Lambda` classes run the network steps and write their results back through
 * `updateState` and `sendEvent`. On construction the view model reads the logged-in email
 * synchronously and stores it in the state.
 */
package account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.AppDependencies
import app.auth.session.FetchStringUseCase
import app.auth.session.FetchValueUseCase
import app.auth.session.LoginInteractor
import app.auth.session.PreferencesHolder
import app.content.Idle
import app.content.TextConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val getLoggedInUserEmail: PreferencesHolder,
    val sendOTP: FetchStringUseCase,
    val prepareDeleteAccount: FetchValueUseCase,
    val changePassword: LoginInteractor,
    val deleteAccount: AppDependencies,
) : ViewModel() {
    /**
     * Starts with no OTP requested, no client id, empty inputs, no errors and both progress
     * indicators idle.
     */
    private val _uiState = MutableStateFlow(
        AccountSettingsScreenState(
            accountEmail = "",
            progressBarState = Idle,
            optClientId = null,
            otpSent = false,
            progressBarStateChangePw = Idle,
            changePwOtp = "",
            changePwOtpError = null,
            newPassword = "",
            newPasswordError = null,
            newPasswordConfirm = "",
            newPasswordConfirmError = null,
            changePwError = null,
            deleteAccountPrepared = false,
            deleteAccountOtpSent = false,
            deleteAccountOtp = "",
            deleteAccountError = null
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * queued.
     */
    private val _events = MutableSharedFlow<SettingsEffect>()
    val events = _events.asSharedFlow()

    /**
     * `update` retries the transform if another writer changed the value in between, so a
     * transform may run more than once and should have no side effects.
     */
    fun updateState(newState: AccountSettingsScreenState.() -> AccountSettingsScreenState) {
        _uiState.update(newState)
    }

    /**
     * Resets only the delete-account OTP fields; change-password fields, `optClientId` and
     * progress are left as they are.
     */
    fun clearError() = updateState {
        copy(
            deleteAccountOtpSent = false,
            deleteAccountOtp = "",
            deleteAccountError = null,
        )
    }

    /**
     * Clears the change-password inputs, their errors and `deleteAccountPrepared`, but keeps
     * `optClientId` and both progress states.
     */
    fun resetOtpState() = updateState {
        copy(
            otpSent = false,
            changePwOtp = "",
            changePwOtpError = null,
            newPassword = "",
            newPasswordError = null,
            newPasswordConfirm = "",
            newPasswordConfirmError = null,
            changePwError = null,
            deleteAccountPrepared = false
        )
    }

    fun sendEvent(text: TextConfig) {
        viewModelScope.launch { _events.emit(ShowErrorSnackbar(text)) }
    }

    init {
        // `runBlocking` holds the constructing thread until the email lookup returns, so the first
        // emitted state already contains `accountEmail`.
        val email = runBlocking {
            getLoggedInUserEmail().also { loggedInEmail ->
                updateState {
                    copy(accountEmail = loggedInEmail)
                }
            }
        }
    }
}
