/*
 * Runs the password-reset request as a cold flow. It emits loading, then the outcome, then idle,
 * and nothing is sent until a collector subscribes.
 */
package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.mapping.toResetPasswordInfoDto
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.domain.ResetPasswordInfo
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResetPassword(
    private val service: AuthService,
) {

    fun execute(resetPasswordInfo: ResetPasswordInfo): Flow<DataState2<Unit>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<Unit> = try {
            service.resetPassword(resetPasswordInfo.toResetPasswordInfoDto())
            DataState2.Data(Unit)
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so collection stops normally instead of surfacing
            // as an Error. Any other exception becomes DataState2.Error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)

        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
