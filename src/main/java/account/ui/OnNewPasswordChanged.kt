/*
 * Settings event that carries the newly typed new-password text as a plain string.
 */
package account.ui

data class OnNewPasswordChanged(val password: String) : SettingsEvent()
