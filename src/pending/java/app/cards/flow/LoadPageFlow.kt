/*
 * Fetches an invoice receipt URL through PageApiHolder's client for the fixed pageKey and the
 * pageName given per call. The flow emits Loading, then the URL or the caught exception as
 * ErrorResult, then Idle from the finally block.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import card.network.dto.InvoiceReceiptUrlDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadPageFlow(val holder: PageApiHolder,  val pageKey :String) {
    fun load(pageName: String): Flow<ResultState> = flow<ResultState> {
        try {
            emit(LoadingResult(state = LoadingState.Loading))
            val dto: InvoiceReceiptUrlDto = holder.service.getInvoiceReceiptUrl(pageKey,pageName)
            // Collectors get only invoiceUrl, not the whole DTO.
            emit(DataResult(data =  dto.invoiceUrl))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        }finally {
            emit(LoadingResult(state = LoadingState.Idle))
        }

    }
}
