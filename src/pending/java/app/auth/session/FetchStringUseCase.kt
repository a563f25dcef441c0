/*
 * Sends an OTP to the given target through the auth client and returns the response's value as a
 * DataResult, or any caught exception as an ErrorResult.
 */
package app.auth.session

import app.auth2.AuthApiClient
import app.content.DataResult
import app.content.ErrorResult
import app.content.ResultState

class FetchStringUseCase(private val service: AuthApiClient) {

    suspend fun fetchString(target: String): ResultState {
        return try {
            val response = service.sendOtp(target)
            DataResult(response.value)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
