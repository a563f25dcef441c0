/*
 * Decides where a typed email goes next by asking the repository about it and emitting a
 * navigation or error event, with the progress bar shown meanwhile.
 */
package app.auth.event

import app.content.Idle
import app.content.LoadingState
import app.content.ResourceText
import com.brainbehind.AlnoRio.R
import com.norvilio.auth.domain.AuthenticationStatusType
import kotlinx.coroutines.flow.update

internal suspend fun PreLoginViewModel.checkAuthStatus(email: String) {
    state.update { it.copy(progressBarState = LoadingState) }
    when (authRepository.checkEmailLoginable(email)) {
        AuthenticationStatusType.LOGIN -> events.emit(
            NavigateToLogin(
                email,
                routeData.successDestination
            )
        )

        AuthenticationStatusType.NOT_FOUND -> events.emit(
            NavigateToRegister(
                email,
                routeData.successDestination
            )
        )

        // Delegates to sendOtp; the progress bar stays LoadingState until it returns.
        AuthenticationStatusType.LOGIN_OTP_ONLY -> sendOtp(email = email)

        // An unknown status shows a generic error snackbar with no title.
        AuthenticationStatusType.UNKOWN -> events.emit(
            ShowErrorSnackbar(
                null,
                ResourceText(R.string.general_error_label_description)
            )
        )
    }
    state.update { it.copy(progressBarState = Idle) }
}
