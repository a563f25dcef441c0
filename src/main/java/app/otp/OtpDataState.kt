/*
 * Holds the OTP screen state: progress indicator, the code typed so far, the target e-mail and an
 * optional error text.
 */
package app.otp

import com.norvilio.core.ProgressBarState
import app.content.TextConfig

data class OtpDataState(
    val progressBarState: ProgressBarState,
    val otp: String,
    val email: String,
    val error: TextConfig?
) {
    /**
     * Starts idle, with an empty code and no error, for the given e-mail.
     */
    constructor(email: String) : this(ProgressBarState.Idle, "", email, null)
}
