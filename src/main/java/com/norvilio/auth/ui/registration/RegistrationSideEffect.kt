/*
 * One-time actions the registration logic asks the UI to carry out: go to the OTP screen, show an
 * error snackbar, or scroll to a failing field.
 */
package com.norvilio.auth.ui.registration

import com.norvilio.core.TextConfig
import com.norvilio.navigation.RouteNew

sealed class RegistrationSideEffect {
    data class NavigateToOtpScreen(
        val email: String,
        val clientId: String,
        val password: String? = null,
        val successDestination: RouteNew?
    ) : RegistrationSideEffect()

    data class ShowErrorSnackbar(val title: TextConfig?, val desc: TextConfig) : RegistrationSideEffect()
    /**
     * Only PASSWORD and AGB can be scroll targets.
     */
    data class ScrollToError(val errorField: RegistrationFieldId) : RegistrationSideEffect() {
        enum class RegistrationFieldId { PASSWORD, AGB }
    }
}
