/*
 * Defines the closed set of user actions the account settings screen can emit, and
 * AccountSettingsEventForwarder passes each one to the view model's onTriggerEvent, so a when over
 * this sealed class can be exhaustive.
 */
package com.norvilio.mycard.settings.account

sealed class AccountSettingsScreenEvents {
    data object OnChangePasswordButtonClicked : AccountSettingsScreenEvents()
    data object OnDeleteAccountButtonClicked : AccountSettingsScreenEvents()
    /**
     * Objects stand for clicks that carry no data; the data classes carry the new value, and their
     * generated equals makes two events with equal values compare equal.
     */
    data class OnLogoutOthersCheckedChanged(val checked: Boolean) : AccountSettingsScreenEvents()

    data class OnNewPasswordChanged(val password: String) : AccountSettingsScreenEvents()

    data class OnNewPasswordConfirmChanged(val password: String) : AccountSettingsScreenEvents()

    data class OnChangePwOtpChanged(val otp: String) : AccountSettingsScreenEvents()

    data class OnDeleteAccountOtpChanged(val otp: String) : AccountSettingsScreenEvents()
    data object HideChangePasswordBottomSheet : AccountSettingsScreenEvents()
    data object HideDeleteAccountDialog : AccountSettingsScreenEvents()
    data object OnExecutePasswordChangeButtonClicked : AccountSettingsScreenEvents()
    data object OnExecuteDeleteAccountButtonClicked : AccountSettingsScreenEvents()

}
