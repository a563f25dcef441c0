/*
 * Turns one initTransaction service call into a cold flow of three states: Loading, then the
 * checkout response as Data or the caught exception as Error, then Idle.
 */
package com.norvilio.shop.usecases

import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.network.dto.InitCheckoutRequest
import com.norvilio.shop.network.dto.InitCheckoutResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InitTransaction(
    private val service: ShopService
) {
    fun execute(request: InitCheckoutRequest): Flow<DataState2<InitCheckoutResponse>> = flow{
        emit(DataState2.Loading(ProgressBarState.Loading))

        val result: DataState2<InitCheckoutResponse> = try{
            val initCheckoutResponse = service.initTransaction(request)

            DataState2.Data(data = initCheckoutResponse)

        }
        catch(e: Exception){
            // Cancellation is rethrown rather than wrapped as Error, so cancelling the collector
            // stops the flow instead of emitting further states.
            if (e is CancellationException) throw e
            DataState2.Error(exception = e)
        }
        emit(result)
        emit(DataState2.Loading(progressBarState = ProgressBarState.Idle))
    }
}
