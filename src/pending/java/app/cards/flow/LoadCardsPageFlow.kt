/*
 * Fetches one page of purchases, maps each item through CardMapper.mapPurchase, and passes the
 * outcome to the collector in order: loading, then the mapped list or the error, then idle.
 */
package app.cards.flow

import app.cards.CardMapper
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class LoadCardsPageFlow(
    private val interactor: PurchasesPageInteractor,
    private val page: Int
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            collector.emit(LoadingResult(LoadingState.Loading))
            // The page size is fixed at ten, and the page number is passed on from the constructor
            // unchanged.
            val response = interactor.service.listPurchases(page, 10)
            collector.emit(DataResult(response.map { CardMapper.mapPurchase(it) }))
        } catch (exception: Exception) {
            exception.printStackTrace()
            collector.emit(ErrorResult(exception))
        } finally {
            collector.emit(LoadingResult(Idle))
        }
    }
}
