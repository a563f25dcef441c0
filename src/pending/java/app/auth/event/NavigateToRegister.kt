/*
 * Event opening registration, emitted for a NOT_FOUND email.
 */
package app.auth.event

import app.navigation.route.BaseRoute

internal data class NavigateToRegister(val email: String, val successDestination: BaseRoute?) : BuyGiftEvent()
