/*
 * Sends an OTP to the given email, which may be null, returning the response's clientId as Data or
 * the exception as Error.
 */
package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.core.DataState2

class RequestOTP(private val service: AuthService) {

    suspend fun execute(email: String?): DataState2<String> = try {
        val response = service.sendOTP(email)
        DataState2.Data(response.clientId)
    } catch (e: Exception) {
        DataState2.Error(e)
    }

}
