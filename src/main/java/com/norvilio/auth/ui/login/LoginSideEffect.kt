/*
 * One-shot login screen outcomes: navigation to reset, OTP or success screens, or an error
 * snackbar.
 */
package com.norvilio.auth.ui.login

import com.norvilio.core.TextConfig
import com.norvilio.navigation.RouteNew

sealed class LoginSideEffect {
    data class NavigateToResetPassword(val email: String) : LoginSideEffect()
    /**
     * The snackbar title may be null, but the description must be given.
     */
    data class ShowErrorSnackbar(val title: TextConfig?, val desc: TextConfig) : LoginSideEffect()
    data class NavigateToOtpScreen(
        val email: String,
        val clientId: String,
        val successDestination: RouteNew?,
    ) : LoginSideEffect()

    data class NavigateToLoginSuccess(val successDestination: RouteNew?) : LoginSideEffect()

}
