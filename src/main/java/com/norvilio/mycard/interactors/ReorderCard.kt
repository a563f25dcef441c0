/*
 * Moves one cached card to a new position, tells the server about the move, then rewrites the
 * local cache with renumbered orders and emits the new list. The flow emits Loading, then Data or
 * Error, then Idle. The cache is cleared and refilled only after the server call returns, so a
 * failed server call leaves it untouched.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.mapping.toAlnoRioList
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.database.entities.AlnoRioEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReorderCard(private val dao: AlnoRioDao, private val service: CardService) {
    fun execute(fromIndex: Int, toIndex: Int): Flow<DataState2<List<AlnoRio>>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<List<AlnoRio>> = try {
            val cachedCards = dao.getCards().sortedBy { it.order }.toMutableList()
            // A fromIndex or toIndex outside the list throws here and ends as Error before the
            // server is called.
            val movedCard = cachedCards.removeAt(fromIndex)
            cachedCards.add(toIndex, movedCard)
            // Orders are rewritten as list positions, so moving 0 to 2 in A,B,C gives B=0, C=1,
            // A=2.
            val reordered = cachedCards.mapIndexed { index, alnoRioEntity -> alnoRioEntity.copy(order = index) }

            service.reorderCard(fromIndex, toIndex)
            // clear cache
            clearCache()
            reordered.forEach { alnoRioEntity ->
                insertCard(alnoRioEntity)
            }

            DataState2.Data(reordered.toAlnoRioList())
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }

    private suspend fun clearCache() {
        dao.deleteCards()
    }

    private suspend fun insertCard(cardEntity: AlnoRioEntity) {
        dao.insertCard(cardEntity)
    }
}
