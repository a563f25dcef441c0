/*
 * Wraps one authentication call in a cold Flow that emits Loading, then either the token or the
 * error, and finishes with Idle.
 */
package app.auth.session

import app.auth.mapping.toLoginRequest
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.Loading
import app.content.LoadingResult
import app.content.ResultState
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.TokenInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginTokenFlow(
    private val repository: TokenRepository,
    private val loginInfo: LoginInfo
) {

    /**
     * Each new collection sends the authentication request again.
     */
    operator fun invoke(): Flow<ResultState> = flow{
        try {
            emit(LoadingResult(Loading))
            val tokenDtoResponse = repository.service
                .authenticate(loginInfo.toLoginRequest())
            val token = TokenInfo(
                tokenDtoResponse.accessToken,
                tokenDtoResponse.refreshToken
            )
            // Only the access and refresh tokens are kept from the response.
            emit(DataResult(token))
        } catch(e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            // This runs after both success and a caught error, so Idle comes after the Data or
            // Error result.
            emit(LoadingResult(Idle))
        }
    }
}
