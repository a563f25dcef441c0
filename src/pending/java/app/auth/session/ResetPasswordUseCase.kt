/*
 * Requests a password reset for an email address as a cold Flow that emits Loading, then a Unit
 * DataResult or an ErrorResult, and then Idle.
 */
package app.auth.session

import app.account.ForgotPasswordRequest
import app.auth2.AuthApiClient
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.Loading
import app.content.LoadingResult
import app.content.ResultState
import com.norvilio.auth.domain.ResetPasswordInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetPasswordUseCase(private val service: AuthApiClient) {

    fun resetPassword(info: ResetPasswordInfo): Flow<ResultState> = flow {
        try {
            emit(LoadingResult(Loading))
            service.forgotPassword(ForgotPasswordRequest(info.email))
            emit(DataResult(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            // The finally block runs after both the success and the error path, so collectors get
            // Idle after the result and can clear a loading state.
            emit(LoadingResult(Idle))
        }
    }
}
