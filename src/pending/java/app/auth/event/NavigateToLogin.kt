/*
 * Event opening login, emitted when the email status is LOGIN.
 */
package app.auth.event

import app.navigation.route.BaseRoute

internal data class NavigateToLogin(val email: String, val successDestination: BaseRoute?) : BuyGiftEvent()
