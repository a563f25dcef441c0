/*
 * Fetches a card's invite status from the service as a flow: a loading state, then either the
 * mapped domain status or an error, then an idle state.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.domain.CardInviteStatus
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.mapping.toDomain
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetInviteStatusForCard(
    private val service: CardService,
) {
    fun execute(
        cardId: Long,
    ): Flow<DataState2<CardInviteStatus>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<CardInviteStatus> = try {
            val preview = service.getCardInviteStatus(cardId)
            DataState2.Data(preview.toDomain())
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled collector stops the flow instead of
            // receiving an Error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        // Idle is emitted after the result whether the call succeeded or failed.
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
