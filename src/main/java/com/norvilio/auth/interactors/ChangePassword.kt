/*
 * Sends a password change request and reports its progress as a flow: a Loading state, then either
 * Data or Error, then Idle. When the response carries both a new access and refresh token, they
 * are saved first and invalidateTokensInClient runs afterwards; otherwise neither is called and
 * the change still counts as successful.
 */
package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.dto.ChangePasswordBody
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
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

        emit(DataState2.Loading(progressBarState = ProgressBarState.Loading))
        val result: DataState2<Unit> = try {
            val dto = service.changePassword(
                ChangePasswordBody(
                    password,
                    token,
                    clientId,
                    logout
                )
            )
            // Both tokens must be non-null; a response with only one of them saves nothing.
            if (dto.accessToken != null && dto.refreshToken != null) {
                saveToken.execute(TokenInfo(dto.accessToken, dto.refreshToken))
                invalidateTokensInClient.execute()
            }
            DataState2.Data(Unit)
        } catch (e: Exception) {
            // Rethrowing cancellation stops the coroutine instead of turning it into an Error
            // state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        // Idle is emitted after both success and error, but not when the flow is cancelled.
        emit(DataState2.Loading(progressBarState = ProgressBarState.Idle))
    }
}
