package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.domain.Purchase
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.mapping.toDomain
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPurchasesPage(
    private val service: CardService,
) {
    /**
     * Emits Loading, then Data or Error, then Idle; each request asks for PAGE_SIZE purchases.
     */
    fun execute(page: Int): Flow<DataState2<List<Purchase>>> = flow {
        try {
            emit(DataState2.Loading(ProgressBarState.Loading))
            val networkResults = service.getPurchasesPage(page, PAGE_SIZE)
            val entityResults = networkResults.map { it.toDomain() }
            emit(DataState2.Data(data = entityResults))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState2.Error(e))
        } finally {
            // Runs after both Data and Error, so collectors always receive Idle last and the
            // progress bar stops.
            emit(DataState2.Loading(ProgressBarState.Idle))
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
