/*
 * Exchanges a raw token string for TokenInfo by wrapping it in LoginInfo.Token and awaiting the
 * repository's suspending fetchToken, logging before and after the call.
 */
package app.auth2

import app.auth.session.TokenRepository
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.TokenInfo
import java.util.Objects
import logging.LoggerHolder

object TokenExchanger {
    suspend fun exchangeToken(token: String, repository: TokenRepository): TokenInfo {
        LoggerHolder.logger.log()
        val result: TokenInfo = repository.fetchToken(LoginInfo.Token(token))
        Objects.toString(result)
        LoggerHolder.logger.log()
        return result
    }
}
