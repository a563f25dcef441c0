package com.norvilio.shop.usecases

import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.network.dto.InitCheckoutRequest
import com.norvilio.shop.network.dto.InitCheckoutResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InitTransaction(
    private val service: ShopService
) {
    /**
     * Cold flow: every collection makes a fresh service call.
     */
    fun execute(request: InitCheckoutRequest): Flow<DataState2<InitCheckoutResponse>> = flow{
        try{
            emit(DataState2.Loading(ProgressBarState.Loading))

            val initCheckoutResponse = service.initTransaction(request)

            emit(DataState2.Data(data = initCheckoutResponse))

        }
        catch(e: Exception){
            emit(DataState2.Error(exception = e))
        }
        finally{
            // Runs after Data or Error alike, so Idle is always the last state a collector sees.
            emit(DataState2.Loading(progressBarState = ProgressBarState.Idle))
        }
    }
}
