/*
 * Logs in through AuthService, mapping LoginInfo to a request DTO and the response to TokenInfo.
 * The Flow form reports progress and errors as DataState2 values, while the suspend form returns
 * null on failure.
 */
package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.mapping.toLoginDto
import com.norvilio.auth.datasource.mapping.toTokenInfo
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Login(private val service: AuthService) {

    /**
     * Emits Loading, then Data or Error, then Idle. Idle follows both Data and Error, so the
     * progress state is reset after both success and failure.
     */
    fun execute(login: LoginInfo): Flow<DataState2<TokenInfo>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        // The result is computed before emit, so the emit stays outside the try and exceptions
        // thrown by the collector are not turned into Error.
        val state: DataState2<TokenInfo> = try {
            val result = service.login(login.toLoginDto()).toTokenInfo()
            DataState2.Data(result)
        } catch (exception: Exception) {
            // Rethrowing keeps cancellation from being reported as an Error state.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()
            DataState2.Error(exception)
        }
        emit(state)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

    suspend fun executeSuspended(login: LoginInfo): TokenInfo? {
        return try {
            service.login(login.toLoginDto()).toTokenInfo()
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }
}
