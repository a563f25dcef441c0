/*
 * Event requesting the reset-password screen for the given email.
 */
package app.auth.viewmodel

data class NavigateToResetPassword(val email: String) : NavigationEvent()
