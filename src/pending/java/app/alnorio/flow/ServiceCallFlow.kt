/*
 * Posts a temporary cart through the holder's ShopApiClient inside a cold flow. It emits
 * LoadingState, then either the raw response as a DataResult or the exception as an ErrorResult,
 * and Idle last. Each collection sends the request again.
 */
package app.alnorio.flow

import app.content.Idle
import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shop.network.dto.PostTemporaryCartRequest

class ServiceCallFlow(
    private val holder: ApiServiceHolder,
    private val request: PostTemporaryCartRequest,
) {

    fun asFlow(): Flow<ResultState<*>> = flow {
        emit(LoadingResult(LoadingState))
        try {
            val resp = holder.service.postTemporaryCart(request)
            emit(DataResult(resp))
        } catch (e: Exception) {
            emit(ErrorResult(e))
        } finally {
            emit(LoadingResult(Idle))
        }
    }

}
