/*
 * Carries the route to open after a successful OTP step; the route may be null.
 */
package app.otp

import app.navigation.route.BaseRoute

data class NavigateToSuccess(val successDestination: BaseRoute?)
