/*
 * Runs the account settings screen. It holds one screen state and a stream of one-shot side
 * effects, and onTriggerEvent turns UI events into state updates or calls to the injected auth
 * interactors. Password change and account deletion each take two steps. The first step requests
 * an OTP through sendOTP or prepareDeleteAccount, stores optClientId and opens the sheet or
 * dialog; the second step checks the typed OTP and sends it with that client id. First-step errors
 * reach the user as a snackbar side effect, while second-step errors stay in state fields shown
 * inside the sheet or dialog.
 */
package com.norvilio.mycard.settings.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvilio.auth.interactors.ChangePassword
import com.norvilio.auth.interactors.DeleteAccount
import com.norvilio.auth.interactors.GetLoggedInUserEmail
import com.norvilio.auth.interactors.PrepareDeleteAccount
import com.norvilio.auth.interactors.RequestOTP
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.utils.isValidEmail
import com.norvilio.mycard.R

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    private val getLoggedInUserEmail: GetLoggedInUserEmail,
    private val sendOTP: RequestOTP,
    private val prepareDeleteAccount: PrepareDeleteAccount,
    private val changePassword: ChangePassword,
    private val deleteAccount: DeleteAccount,
) : ViewModel() {

    /**
     * The only source of screen state; every change goes through update, so each copy is built
     * from the latest value rather than from a stale read.
     */
    private val _state = MutableStateFlow(AccountSettingsScreenState())
    val state: StateFlow<AccountSettingsScreenState> = _state.asStateFlow()

    /**
     * Created with no replay, so an effect emitted while no collector is active is dropped; with a
     * collector present, emit suspends until the effect has been delivered.
     */
    private val _sideEffect = MutableSharedFlow<AccountSettingsScreenSideEffect>()
    val sideEffect: SharedFlow<AccountSettingsScreenSideEffect> = _sideEffect.asSharedFlow()

    init {
        // Runs during construction, so the state already holds the email before the first event
        // can arrive, at the cost of blocking the constructing thread.
        checkLoginAndLoadEmail()
    }

    // Blocks until the logged-in user's email has been loaded into the state.
    private fun checkLoginAndLoadEmail(): String? = runBlocking {
        // Only the first emission is taken, then collection stops; a null email is stored as "",
        // which initializePasswordChange later rejects as empty.
        val email = getLoggedInUserEmail.execute().first()
        _state.update { it.copy(accountEmail = email ?: "") }
        return@runBlocking email
    }

    /**
     * Each field-change event also clears that field's error, so a stale message disappears as
     * soon as the user edits the input.
     */
    fun onTriggerEvent(event: AccountSettingsScreenEvents) {
        when (event) {
            is AccountSettingsScreenEvents.HideChangePasswordBottomSheet -> closeNewPasswordSheet()
            is AccountSettingsScreenEvents.OnChangePasswordButtonClicked -> initializePasswordChange()
            is AccountSettingsScreenEvents.OnChangePwOtpChanged ->
                _state.update { it.copy(changePwOtp = event.otp, changePwOtpError = null) }

            is AccountSettingsScreenEvents.OnDeleteAccountOtpChanged ->
                _state.update { it.copy(deleteAccountOtp = event.otp, deleteAccountError = null) }

            is AccountSettingsScreenEvents.OnNewPasswordChanged ->
                _state.update { it.copy(newPassword = event.password, newPasswordError = null) }

            is AccountSettingsScreenEvents.OnNewPasswordConfirmChanged ->
                _state.update {
                    it.copy(
                        newPasswordConfirm = event.password,
                        newPasswordConfirmError = null
                    )
                }

            is AccountSettingsScreenEvents.OnExecutePasswordChangeButtonClicked -> executePasswordChange()
            is AccountSettingsScreenEvents.OnLogoutOthersCheckedChanged ->
                _state.update { it.copy(logoutOthersChecked = event.checked) }

            is AccountSettingsScreenEvents.OnDeleteAccountButtonClicked ->
                initializeDeleteAccount()

            is AccountSettingsScreenEvents.OnExecuteDeleteAccountButtonClicked ->
                executeDeleteAccount()

            is AccountSettingsScreenEvents.HideDeleteAccountDialog ->
                closeDeleteAccountDialog()
        }
    }

    private fun initializePasswordChange() {
        // Resolves to null when accountEmail is null, empty or fails isValidEmail; for example ""
        // from a missing login goes straight to the generic snackbar and no OTP request is made.
        val email = _state.value.accountEmail?.let {
            if (it.isEmpty() || !it.isValidEmail()) {
                return@let null
            }
            return@let it
        }
        if (email != null) {
            // Set before launching so the spinner covers the sendOTP call; the reset after the
            // when statement runs on both the Data and Error paths.
            _state.update { it.copy(progressBarState = ProgressBarState.Loading) }

            viewModelScope.launch {
                when (val result = sendOTP.execute(email)) {
                    is DataState2.Data -> {
                        // The id is kept for executePasswordChange, which refuses to send the
                        // change without it.
                        _state.update { it.copy(optClientId = result.data) }
                        openNewPasswordSheet()
                    }

                    is DataState2.Error -> {
                        val error = result.exception
                        // An ApiErrorException supplies a server message that is shown as is; any
                        // other exception falls back to the generic resource string.
                        val text = if (error is ApiErrorException) {
                            error.errorObj.message
                        } else {
                            com.norvilio.core.TextConfig.Resource(R.string.general_error_label_description)
                        }
                        showSnackbarError(text)
                    }

                    is DataState2.Loading -> {}
                }
                _state.update { it.copy(progressBarState = ProgressBarState.Idle) }
            }
        } else {
            showSnackbarError(com.norvilio.core.TextConfig.Resource(R.string.general_error_label_description))
        }
    }

    private fun initializeDeleteAccount() {
        // No email is needed here, because prepareDeleteAccount itself yields the client id; both
        // flows write the same optClientId, so starting one replaces the id left by the other.
        _state.update { it.copy(progressBarState = ProgressBarState.Loading) }
        viewModelScope.launch {
            when (val result = prepareDeleteAccount.execute()) {
                is DataState2.Data -> {
                    _state.update { it.copy(optClientId = result.data) }
                    openDeleteAccountDialog()
                }

                is DataState2.Error -> {
                    val error = result.exception
                    val text = if (error is ApiErrorException) {
                        error.errorObj.message
                    } else {
                        com.norvilio.core.TextConfig.Resource(R.string.general_error_label_description)
                    }
                    showSnackbarError(text)
                }

                is DataState2.Loading -> {}
            }
            _state.update { it.copy(progressBarState = ProgressBarState.Idle) }
        }
    }

    /**
     * Clears every input, error and the logout checkbox, so a reopened sheet never shows text from
     * an earlier attempt; closeNewPasswordSheet resets the same set of fields.
     */
    private fun openNewPasswordSheet() {
        _state.update {
            it.copy(
                showChangePwBottomSheet = true,
                changePwOtp = "",
                changePwOtpError = null,
                newPassword = "",
                newPasswordError = null,
                newPasswordConfirm = "",
                newPasswordConfirmError = null,
                changePwError = null,
                logoutOthersChecked = false,
            )
        }
    }

    /**
     * Reached from the HideChangePasswordBottomSheet event and also after a successful password
     * change.
     */
    internal fun closeNewPasswordSheet() {
        _state.update {
            it.copy(
                showChangePwBottomSheet = false,
                changePwOtp = "",
                changePwOtpError = null,
                newPassword = "",
                newPasswordError = null,
                newPasswordConfirm = "",
                newPasswordConfirmError = null,
                changePwError = null,
                logoutOthersChecked = false,
            )
        }
    }

    /**
     * Starts the delete dialog with an empty OTP and no error, whatever the previous attempt left
     * behind.
     */
    private fun openDeleteAccountDialog() {
        _state.update {
            it.copy(
                showDeleteAccountDialog = true,
                deleteAccountOtp = "",
                deleteAccountError = null,
            )
        }
    }

    internal fun closeDeleteAccountDialog() {
        _state.update {
            it.copy(
                showDeleteAccountDialog = false,
                deleteAccountOtp = "",
                deleteAccountError = null,
            )
        }
    }

    /**
     * Emits from a new coroutine because emit suspends, while its callers include plain
     * non-suspending functions.
     */
    private fun showSnackbarError(text: com.norvilio.core.TextConfig) {
        viewModelScope.launch {
            _sideEffect.emit(AccountSettingsScreenSideEffect.ShowErrorSnackbar(text))
        }
    }

    private fun executePasswordChange() {
        // All inputs are read once up front, so validation and the request use one consistent
        // snapshot.
        val clientId = _state.value.optClientId
        val otp = _state.value.changePwOtp
        val newPassword = _state.value.newPassword
        val newPasswordConfirm = _state.value.newPasswordConfirm
        val logoutOthers = _state.value.logoutOthersChecked

        // Drops the previous server error before the checks run, so only the current attempt's
        // result is shown.
        _state.update { it.copy(changePwError = null) }

        // Without a client id there is no OTP session to confirm, so a generic error is shown
        // inside the sheet and nothing is sent.
        if (clientId == null) {
            _state.update {
                it.copy(changePwError = com.norvilio.core.TextConfig.Resource(R.string.general_error_label_description))
            }
            return
        }

        // Every check runs before returning, so the user sees all problems at once; for example
        // otp "123" with password "abc" twice yields both the OTP error and the length error.
        var isValid = true

        // Counts characters only; any six characters pass this check.
        if (otp.length != 6) {
            _state.update {
                it.copy(changePwOtpError = com.norvilio.core.TextConfig.Resource(R.string.account_settings_change_password_error_otp))
            }
            isValid = false
        }

        // Mismatch takes priority over length. "abcdefg" against "abcdefgh" reports only the
        // mismatch, while "abc1234" typed twice, being 7 characters, reports the length error.
        if (newPassword != newPasswordConfirm) {
            _state.update {
                it.copy(
                    newPasswordError = com.norvilio.core.TextConfig.Resource(R.string.account_settings_change_password_error_passwords_dont_match),
                    newPasswordConfirmError = com.norvilio.core.TextConfig.Resource(R.string.account_settings_change_password_error_passwords_dont_match),
                )
            }
            isValid = false
        } else if (newPassword.length < 8) {
            _state.update {
                it.copy(
                    newPasswordError = com.norvilio.core.TextConfig.Resource(R.string.account_settings_change_password_error_password_length),
                    newPasswordConfirmError = com.norvilio.core.TextConfig.Resource(R.string.account_settings_change_password_error_password_length),
                )
            }
            isValid = false
        }

        if (!isValid) return

        viewModelScope.launch {
            // Each emission of the returned flow is handled in turn until it completes, so
            // Loading, Data and Error can all arrive from one call.
            changePassword.execute(otp, clientId, newPassword, logoutOthers).collect { result ->
                when (result) {
                    is DataState2.Data -> closeNewPasswordSheet()
                    is DataState2.Error -> {
                        val error = result.exception
                        val text = if (error is ApiErrorException) {
                            error.errorObj.message
                        } else {
                            com.norvilio.core.TextConfig.Resource(R.string.general_error_label_description)
                        }
                        // The error is stored in state rather than sent as a snackbar, and the
                        // sheet stays open so the user can correct the OTP or password and retry.
                        _state.update { it.copy(changePwError = text) }
                    }

                    is DataState2.Loading -> {
                        // Uses its own progress field, separate from the screen-wide
                        // progressBarState used by the OTP requests.
                        _state.update { it.copy(progressBarStateChangePw = result.progressBarState) }
                    }
                }
            }
        }
    }

    /**
     * Mirrors executePasswordChange but returns at the first failing check, and it reuses the
     * change-password OTP error string.
     */
    private fun executeDeleteAccount() {
        val clientId = _state.value.optClientId
        val otp = _state.value.deleteAccountOtp

        _state.update { it.copy(deleteAccountError = null) }

        if (clientId == null) {
            _state.update {
                it.copy(deleteAccountError = com.norvilio.core.TextConfig.Resource(R.string.general_error_label_description))
            }
            return
        }

        // The OTP must be exactly six characters; for example "12345" stops here with no request.
        if (otp.length != 6) {
            _state.update {
                it.copy(deleteAccountError = com.norvilio.core.TextConfig.Resource(R.string.account_settings_change_password_error_otp))
            }
            return
        }

        viewModelScope.launch {
            deleteAccount.execute(clientId, otp).collect { result ->
                when (result) {
                    is DataState2.Data -> {
                        // The dialog is closed before OnAccountDeleted is emitted; both happen in
                        // the collecting coroutine, so their order is kept.
                        closeDeleteAccountDialog()
                        _sideEffect.emit(AccountSettingsScreenSideEffect.OnAccountDeleted)
                    }

                    is DataState2.Error -> {
                        val error = result.exception
                        val text = if (error is ApiErrorException) {
                            error.errorObj.message
                        } else {
                            com.norvilio.core.TextConfig.Resource(R.string.general_error_label_description)
                        }
                        _state.update { it.copy(deleteAccountError = text) }
                    }

                    is DataState2.Loading -> {
                        // Unlike password change, deletion drives the screen-wide
                        // progressBarState, the same field the OTP requests use.
                        _state.update { it.copy(progressBarState = result.progressBarState) }
                    }
                }
            }
        }
    }
}
