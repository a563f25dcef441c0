/*
 * Moves one stored card to a new position, renumbers all cards by position, sends the move to the
 * service, then rewrites the stored rows, emitting loading, data or error states.
 */
package app.cards.flow

import app.cards.CardContainer
import app.cards.mapping.CardMapper
import app.cards.util.SortComparator
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import app.database.query.DaoQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun cardMoveFlow(
    repository: CardRepository3,
    fromIndex: Int,
    toIndex: Int,
): Flow<ResultState> = flow {
    try {
        emit(LoadingResult(LoadingState))

        // Query the stored cards from the database
        val localCards = CardContainer
            .runQuery(DaoQuery(6), repository.dao.database, true, true)
            .sortedWith(SortComparator(25))
            .toMutableList()

        // On A,B,C, moving 0 to 2 yields B,C,A; an out-of-range index throws, and the flow emits
        // ErrorResult.
        val movedCard = localCards.removeAt(fromIndex)
        localCards.add(toIndex, movedCard)

        val reindexed = localCards.mapIndexed { index, card -> card.withOrder(index) }

        // This runs before clearAll, so a failing request leaves the stored rows untouched.
        repository.service.reorderCards(fromIndex, toIndex)
        repository.dao.clearAll()

        for (card in reindexed) {
            repository.dao.insertAlnoRio(card)
        }

        emit(DataResult(CardMapper.fromEntities(reindexed)))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ErrorResult(e))
    } finally {
        emit(LoadingResult(Idle))
    }
}
