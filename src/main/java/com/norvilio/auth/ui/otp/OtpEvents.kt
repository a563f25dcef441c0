/*
 * User actions for the OTP screen: requesting a new code or editing it.
 */
package com.norvilio.auth.ui.otp

sealed class OtpEvents {
    data object RequestNewOTP : OtpEvents()
    data class OnOtpChanged(val otp: String) : OtpEvents()
}
