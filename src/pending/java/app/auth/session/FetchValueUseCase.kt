/*
 * Asks the auth client to prepare account deletion and returns the response's clientId as a
 * DataResult, or the caught exception as an ErrorResult.
 */
package app.auth.session

import app.auth2.AuthApiClient
import app.content.DataResult
import app.content.ErrorResult
import app.content.ResultState

class FetchValueUseCase(val service:AuthApiClient) {

   suspend fun fetchValue(): ResultState {
        return try {
            val response = service.prepareDeleteAccount()
            DataResult(response.clientId)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
