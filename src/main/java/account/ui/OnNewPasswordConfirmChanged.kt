/*
 * Settings event that carries the newly typed confirmation text for the new password.
 */
package account.ui

data class OnNewPasswordConfirmChanged(val password: String) : SettingsEvent()
