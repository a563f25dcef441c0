/*
 * Event requesting the OTP screen with email, client id and success destination.
 */
package app.auth.viewmodel

import app.navigation.route.BaseRoute

data class NavigateToOtpScreen(
    val email: String,
    val clientId: String,
    val successDestination: BaseRoute?
) : NavigationEvent()
