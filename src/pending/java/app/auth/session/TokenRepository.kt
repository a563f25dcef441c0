/*
 * Exposes the auth client for direct use and wraps one login call as a token fetch.
 */
package app.auth.session

import app.auth.mapping.toLoginRequest
import app.auth2.AuthApiClient
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.TokenInfo

class TokenRepository(val service: AuthApiClient) {

    suspend fun fetchToken(loginInfo: LoginInfo.Token): TokenInfo? {
        return try {
            val tokenDtoResponse = service.authenticate(loginInfo.toLoginRequest())
            TokenInfo(tokenDtoResponse.accessToken, tokenDtoResponse.refreshToken)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception becomes null, so callers see only that no token came back, not why.
            null
        }
    }
}
