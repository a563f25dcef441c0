/*
 * Asks the service for an email's authentication status and maps the returned key to
 * AuthenticationStatusType; any exception in the call or the mapping yields UNKOWN.
 */
package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.domain.AuthenticationStatusType

class CheckEmailLoginable(private val service: AuthService) {
    suspend fun execute(email: String): AuthenticationStatusType {

        try {
            val dto = service.authStatus(email = email)
            return AuthenticationStatusType.fromApiKey(key = dto.status)
        } catch (e: Exception) {
            return AuthenticationStatusType.UNKOWN
        }
    }
}
