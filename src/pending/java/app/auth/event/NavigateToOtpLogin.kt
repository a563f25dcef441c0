/*
 * Event opening OTP login; AuthNavGraph passes email and clientId on.
 */
package app.auth.event

import app.navigation.route.BaseRoute

internal data class NavigateToOtpLogin(val email: String,val clientId: String, val successDestination: BaseRoute?) : BuyGiftEvent()
