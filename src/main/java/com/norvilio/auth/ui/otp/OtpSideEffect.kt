/*
 * One-off success effect telling the screen where to navigate; the destination may be null.
 */
package com.norvilio.auth.ui.otp

import com.norvilio.navigation.RouteNew

sealed class OtpSideEffect {
    data class NavigateToSuccess(val successDestination: RouteNew?) : OtpSideEffect()
}
