/*
 * Closed set of login screen actions; only password edits carry data.
 */
package com.norvilio.auth.ui.login

sealed class LoginEvents {
    data object StartOTP : LoginEvents()
    data object ResetPasswordClicked : LoginEvents()
    data class OnPasswordChanged(val password: String) : LoginEvents()
    data object OnLoginButtonClicked : LoginEvents()

}
