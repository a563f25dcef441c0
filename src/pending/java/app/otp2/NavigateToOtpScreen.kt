/*
 * Event that sends the user to the OTP screen with registration data.
 */
package app.otp2

import app.navigation.route.BaseRoute

data class NavigateToOtpScreen(val email: String, val clientId: String, val password: String?, val successDestination: BaseRoute?) : RegistrationEvent()
