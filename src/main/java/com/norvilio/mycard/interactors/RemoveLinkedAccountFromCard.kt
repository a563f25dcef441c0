/*
 * Asks the card service to unlink a user's account from a card and reports progress through a flow
 * of Loading, then Data or Error, then Idle.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveLinkedAccountFromCard (
    private val service: CardService,
){
    fun execute(
        cardId: Long,
        userId: String,
    ): Flow<DataState2<Unit>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<Unit> = try {
            // Data is emitted only if this call returns; any exception but a cancellation becomes
            // an Error.
            service.removeLinkedAccountFromCard(cardId,userId)
            DataState2.Data(Unit)
        } catch (e: Exception) {
            // Cancellation is rethrown rather than turned into an Error, so a cancelled collector
            // never sees a failure state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        // Idle follows either outcome, clearing the progress indicator after success and failure
        // alike.
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
