/*
 * Asks the auth service to prepare account deletion, returning the response's clientId as Data or
 * any thrown exception as Error.
 */
package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.core.DataState2

class PrepareDeleteAccount(private val service: AuthService) {

    suspend fun execute(): DataState2<String> = try {
        val response = service.prepareDeleteAccount()
        DataState2.Data(response.clientId)
    } catch (e: Exception) {
        DataState2.Error(e)
    }

}
