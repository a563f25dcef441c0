/*
 * Immutable snapshot of what the account settings screen renders: the account email, an optional
 * client id, and separate progress, input and error fields for a change-password sheet and a
 * delete-account dialog.
 */
package com.norvilio.mycard.settings.account

import com.norvilio.core.ProgressBarState
import com.norvilio.core.TextConfig

/**
 * Every field has a default, so the no-argument constructor gives an idle state with empty inputs,
 * no errors and both overlays closed.
 */
data class AccountSettingsScreenState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val accountEmail: String = "",
    val optClientId: String? = null,

    // change password bottom sheet
    val showChangePwBottomSheet: Boolean = false,
    val progressBarStateChangePw: ProgressBarState = ProgressBarState.Idle,
    val changePwOtp: String = "",
    val changePwOtpError: TextConfig? = null,
    val newPassword: String = "",
    val newPasswordError: TextConfig? = null,
    val newPasswordConfirm: String = "",
    val newPasswordConfirmError: TextConfig? = null,
    val changePwError: TextConfig? = null,
    val logoutOthersChecked: Boolean = false,

    // delete account dialog
    val showDeleteAccountDialog: Boolean = false,
    val deleteAccountOtp: String = "",
    val deleteAccountError: TextConfig? = null,
)
