/*
 * Verifies a registration OTP through the auth service and reports it as a flow: Loading first,
 * then Data with the mapped token info or Error, then Idle.
 */
package com.norvilio.auth.interactors

import com.norvilio.auth.datasource.mapping.toDto
import com.norvilio.auth.datasource.mapping.toTokenInfo
import com.norvilio.auth.datasource.network.AuthService
import com.norvilio.auth.domain.RegisterVerifyOtpInfo
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterVerifyOtp(private val service: AuthService) {
    fun execute(info: RegisterVerifyOtpInfo): Flow<DataState2<TokenInfo>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<TokenInfo> = try {
            DataState2.Data(
                service.registerVerifyOtp(info.toDto()).toTokenInfo()
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine stops instead of getting it as
            // an Error state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(
                e
            )
        }
        // The result is emitted before Idle, so the progress state clears after success or failure
        // alike.
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

}
