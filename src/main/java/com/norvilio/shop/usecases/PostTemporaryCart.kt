/*
 * Posts a temporary cart through the shop service inside a cold flow that emits Loading, then the
 * returned cart as Data or the failure as Error, then Idle; nothing is sent until the flow is
 * collected.
 */
package com.norvilio.shop.usecases

import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.network.dto.PostTemporaryCartRequest
import com.norvilio.shop.network.dto.TemporaryCartDTO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostTemporaryCart(
    private val service: ShopService
) {
    fun execute(request: PostTemporaryCartRequest): Flow<DataState2<TemporaryCartDTO>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<TemporaryCartDTO> = try {
            val response = service.postTemporaryCart(request)
            DataState2.Data(data = response)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            DataState2.Error(exception = e)
        }
        emit(result)
        // Idle follows either Data or Error, so the progress indicator clears whether the call
        // succeeds or fails.
        emit(DataState2.Loading(progressBarState = ProgressBarState.Idle))
    }
}
