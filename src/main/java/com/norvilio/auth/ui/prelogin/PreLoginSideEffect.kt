/*
 * One-shot outcomes of the pre-login step for the screen to act on: an error snackbar, or
 * navigation to login, OTP login or registration.
 */
package com.norvilio.auth.ui.prelogin

import com.norvilio.core.TextConfig
import com.norvilio.navigation.RouteNew

sealed class PreLoginSideEffect {
    data class ShowErrorSnackbar(val title: TextConfig?, val desc: TextConfig) : PreLoginSideEffect()
    /**
     * Each navigation effect carries the entered email and an optional route to go to after
     * success.
     */
    data class NavigateToLogin(val email: String, val successDestination: RouteNew?) : PreLoginSideEffect()
    /**
     * Only OTP login also needs a clientId.
     */
    data class NavigateToOtpLogin(val email: String, val clientId: String, val successDestination: RouteNew?) : PreLoginSideEffect()
    data class NavigateToRegister(val email: String, val successDestination: RouteNew?) : PreLoginSideEffect()
}
