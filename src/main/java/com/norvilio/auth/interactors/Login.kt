package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.mapping.toLoginDto
import com.norvilio.auth.datasource.mapping.toTokenInfo
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Login(private val service: AuthService) {

    /**
     * Emits Loading, then Data or Error, then Idle. The finally block always emits Idle, so the
     * progress state is reset after both success and failure.
     */
    fun execute(login: LoginInfo): Flow<DataState2<TokenInfo>> = flow {
        try {
            emit(DataState2.Loading(ProgressBarState.Loading))
            val result = service.login(login.toLoginDto()).toTokenInfo()
            emit(DataState2.Data(result))
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(DataState2.Error(exception))
        } finally {
            emit(DataState2.Loading(ProgressBarState.Idle))
        }
    }

    /**
     * Any failure returns null, so callers cannot tell a network error from rejected credentials.
     */
    suspend fun executeSuspended(login: LoginInfo): TokenInfo? {
        return try {
            service.login(login.toLoginDto()).toTokenInfo()
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }
}
