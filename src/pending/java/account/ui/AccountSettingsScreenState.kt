/*
 * Immutable snapshot of the account settings screen. It holds the progress states, the email, the
 * password-change sheet inputs and the delete-account dialog inputs, with nullable TextConfig
 * errors that AccountCardContent reads with !!.
 */
package account.ui

import app.content.ProgressBarState
import app.content.TextConfig

data class AccountSettingsScreenState(
    val progressBarState: ProgressBarState,
    val accountEmail: String,
    val optClientId: String?,
    val showChangePwBottomSheet: Boolean,
    val progressBarStateChangePw: ProgressBarState,
    val changePwOtp: String,
    val changePwOtpError: TextConfig?,
    val newPassword: String,
    val newPasswordError: TextConfig?,
    val newPasswordConfirm: String,
    val newPasswordConfirmError: TextConfig?,
    val changePwError: TextConfig?,
    val logoutOthersChecked: Boolean,
    val showDeleteAccountDialog: Boolean,
    val deleteAccountOtp: String,
    val deleteAccountError: TextConfig?
)
