/*
 * Turns one coupon-and-product check call to the shop service into a flow: a loading state, then
 * either the mapped result or the caught error, then an idle state.
 */
package com.norvilio.shop.usecases

import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.domain.CheckProductResult
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.network.dto.CheckProductRequestBody
import com.norvilio.shop.network.dto.toDomain

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckProduct(
    private val service: ShopService
) {
    fun execute(
        couponCode: String,
        productId: String,
        sessionTokens: List<String>
    ): Flow<DataState2<CheckProductResult>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<CheckProductResult> = try {
            val dto = service.checkProduct(
                CheckProductRequestBody(
                    couponCode,
                    productId,
                    sessionTokens
                )
            )
            DataState2.Data(dto.toDomain())
        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine still stops; any other
            // exception becomes an Error value instead of ending the flow.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        // Emitted after either outcome, so the progress bar is reset once the call has finished.
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
