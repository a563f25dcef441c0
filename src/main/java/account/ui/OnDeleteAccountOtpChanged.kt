/*
 * Settings event that carries the OTP text entered for account deletion.
 */
package account.ui

data class OnDeleteAccountOtpChanged(val otp: String) : SettingsEvent()
