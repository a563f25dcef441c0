/*
 * Sends a card invite to an email through the card service as a flow: loading, then success or the
 * caught error, then idle.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendInviteForCard(
    private val service: CardService
) {
    fun execute(
        cardId: Long,
        email: String
    ): Flow<DataState2<Unit>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<Unit> = try {
            service.sendCardInvite(cardId, email)
            DataState2.Data(Unit)
        } catch (e: Exception) {
            // Cancellation is rethrown so the collector can stop the flow; otherwise it would
            // become an error state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
