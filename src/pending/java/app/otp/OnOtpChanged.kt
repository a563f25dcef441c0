/*
 * An OtpEvent that carries the new OTP string each time the code changes.
 */
package app.otp

data class OnOtpChanged(val otp: String) : OtpEvent()
