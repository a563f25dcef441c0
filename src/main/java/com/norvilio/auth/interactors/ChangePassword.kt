package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.dto.ChangePasswordBody
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangePassword(
    private val service: AuthService,
    private val saveToken: SaveToken,
    private val invalidateTokensInClient: InvalidateTokensInClient
) {
    fun execute(
        token: String,
        clientId: String,
        password: String,
        logout: Boolean
    ): Flow<DataState2<Unit>> = flow {

        try {
            emit(DataState2.Loading(progressBarState = ProgressBarState.Loading))
            val dto = service.changePassword(
                ChangePasswordBody(
                    password,
                    token,
                    clientId,
                    logout
                )
            )
            // New tokens are saved only when both come back. If either is null, the stored tokens
            // stay as they are, but Data is still emitted as success.
            if (dto.accessToken != null && dto.refreshToken != null) {
                saveToken.execute(TokenInfo(dto.accessToken, dto.refreshToken))
                invalidateTokensInClient.execute()
            }
            emit(DataState2.Data(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState2.Error(e))
        } finally {
            // This runs after both success and error, so the progress bar always returns to Idle.
            emit(DataState2.Loading(progressBarState = ProgressBarState.Idle))
        }
    }
}
