package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendInviteForCard(
    private val service: CardService
) {
    fun execute(
        cardId: Long,
        email: String
    ): Flow<DataState2<Unit>> = flow {
        try {
            emit(DataState2.Loading(ProgressBarState.Loading))
            // Only the absence of an exception signals success.
            service.sendCardInvite(cardId, email)
            emit(DataState2.Data(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState2.Error(e))
        } finally {
            // Runs on success and failure alike, so Idle is the last state emitted.
            emit(DataState2.Loading(ProgressBarState.Idle))
        }
    }
}
