/*
 * Settings event that carries the OTP text entered for the password change.
 */
package account.ui

data class OnChangePwOtpChanged(val otp: String) : SettingsEvent()
