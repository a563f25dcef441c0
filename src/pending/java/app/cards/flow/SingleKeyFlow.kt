/*
 * Fetches a voucher URL for the fixed key through CardApiHolder's client. The flow emits Loading,
 * then the URL or the caught exception as ErrorResult, then Idle from the finally block.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import card.network.dto.VoucherUrlDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SingleKeyFlow(val holder:CardApiHolder,val key:String) {
    fun load():Flow<ResultState> = flow {
        try {
            emit(LoadingResult(state = LoadingState.Loading))

            val dto: VoucherUrlDto = holder.service.getVoucherUrl(key)
            // Collectors get only voucherUrl, not the whole DTO.
            emit(DataResult(data =  dto.voucherUrl))
        } catch (e: Exception) {
            e.printStackTrace()
            // Emit error state
            emit(ErrorResult(e))
        } finally {
            // Emit idle state
            emit(LoadingResult(state = LoadingState.Idle))
        }
    }

}
