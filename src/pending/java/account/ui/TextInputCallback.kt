package account.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.otp.OnOtpChanged

// kind 0: password change code, 1: account deletion code, other: one-time code screen
fun TextInputCallback(
    callback: (Any) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    kind: Int
): (String) -> Unit = { otp ->
    callback(
        when (kind) {
            // Every change is sent, including empty or partial codes.
            0 -> ChangePwOtpChanged(otp)
            1 -> DeleteAccountOtpChanged(otp)
            else -> OnOtpChanged(otp)
        }
    )
    // A complete six-digit code hides the keyboard and drops focus
    if (otp.length == 6) {
        // The length must be exactly six: longer input is still sent but leaves the keyboard open.
        keyboardController?.hide()
        focusManager.clearFocus()
    }
}
