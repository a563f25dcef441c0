/*
 * Asks the auth API for an email's status and maps the returned key to an
 * AuthenticationStatusType.
 */
package app.auth.session

import app.auth2.AuthApiClient
import com.norvilio.auth.domain.AuthenticationStatusType

class CheckEmailLoginable(val service: AuthApiClient) {

        suspend fun checkEmail(email: String): AuthenticationStatusType {
            return try {
                val mayBeLoginable = service.getAuthStatus(email).status

                AuthenticationStatusType.fromApiKey(mayBeLoginable)
            } catch (e: Exception) {
                AuthenticationStatusType.UNKOWN
            }
        }

    }
