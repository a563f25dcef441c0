/*
 * Verifies a registration OTP as a cold Flow that emits Loading, then a DataResult holding the
 * issued tokens or an ErrorResult, and then Idle.
 */
package app.auth.session

import app.auth.mapping.toOtpRegisterRequest
import app.auth2.AuthApiClient
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.Loading
import app.content.LoadingResult
import app.content.ResultState
import com.norvilio.auth.domain.RegisterVerifyOtpInfo
import com.norvilio.auth.domain.TokenInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyOtpUseCase(private val service: AuthApiClient) {

    fun verifyOtp(info: RegisterVerifyOtpInfo): Flow<ResultState> = flow {
        try {
            emit(LoadingResult(Loading))
            // The domain info is mapped to the request type first, and only the access and refresh
            // tokens from the response are kept, repackaged as a TokenInfo that SaveTokensUseCase
            // accepts.
            val result = service.verifyRegistrationOtp(info.toOtpRegisterRequest())
            emit(DataResult(TokenInfo(result.accessToken, result.refreshToken)))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            emit(LoadingResult(Idle))
        }
    }
}
