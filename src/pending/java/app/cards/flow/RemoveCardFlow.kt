/*
 * Cancels a card invite through the API as a cold flow, emitting Loading, then Data or Error, then
 * Idle.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CardServiceHolder.removeCard(cardNumber: Long, query: String): Flow<ResultState> = flow {

    try {

        emit(LoadingResult(LoadingState))

        // Any exception thrown here becomes an ErrorResult instead of reaching the collector.
        service.deleteCardInvite(cardNumber, query)

        emit(DataResult(Unit))

    } catch (e: Exception) {
        e.printStackTrace()
        emit(ErrorResult(e))
    } finally {

        emit(LoadingResult(Idle))
    }


}
