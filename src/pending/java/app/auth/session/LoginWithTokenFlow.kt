/*
 * Sends a changePassword request built from the email, password, OTP and rememberMe flag. The
 * invoke operator is an extension on FlowCollector<Any> and emits a loading state, then either a
 * DataResult or an ErrorResult, then a hide state.
 */
package app.auth.session

import app.account.ChangePasswordBody
import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import com.norvilio.auth.domain.TokenInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the request and, when both tokens come back, stores them and resets
 * the client's bearer tokens before emitting the result.
 */
class LoginWithTokenFlow(
        private val interactor: LoginInteractor,
        val email: String,
        val password: String,
        val otp: String,
        val rememberMe: Boolean,
    ) {
        suspend operator fun FlowCollector<Any>.invoke() {
            try {
                try {
                    emit(LoadingResult(LoadingState.show))
                    val response = interactor.service.changePassword(
                        ChangePasswordBody(
                            email,
                            password,
                            otp,
                            rememberMe
                        )
                    )

                    val access = response.accessToken
                    val refresh = response.refreshToken
                    // Tokens are saved only when both are non-null. If either is missing, nothing
                    // is stored, yet DataResult(Unit) is still emitted as a success.
                    if (access != null && refresh != null) {
                        interactor.saveToken.saveTokens(TokenInfo(access, refresh))
                        interactor.invalidateTokensInClient.clearBearerToken()
                    }

                    // Unit is emitted instead of the response, so collectors learn only that the
                    // call finished without throwing.
                    emit(DataResult(Unit))

                } catch (e: Exception) {
                    e.printStackTrace()
                    emit(
                        ErrorResult(
                            e
                        )
                    )
                }
            } finally {
                // The hide state comes last on both paths, after the DataResult or the
                // ErrorResult.
                emit(LoadingResult(LoadingState.hide))
            }
        }

    }
