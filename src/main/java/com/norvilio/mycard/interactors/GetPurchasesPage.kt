/*
 * Fetches one page of purchases from the card service as a flow of states. It emits a loading
 * signal, then either the mapped domain list or the caught error, then an idle signal.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.mapping.toDomain
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPurchasesPage(
    private val service: CardService,
) {
    fun execute(page: Int): Flow<DataState2<List<Purchase>>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<List<Purchase>> = try {
            val networkResults = service.getPurchasesPage(page, PAGE_SIZE)
            val entityResults = networkResults.map { it.toDomain() }
            DataState2.Data(data = entityResults)
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation is not turned into an Error state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        // Sent after both Data and Error, so the progress bar is reset either way.
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

    companion object {
        /**
         * Every request asks for this many items, whatever page is passed.
         */
        const val PAGE_SIZE = 10
    }
}
