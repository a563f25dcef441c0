package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveLinkedAccountFromCard (
    private val service: CardService,
){
    fun execute(
        cardId: Long,
        userId: String,
    ): Flow<DataState2<Unit>> = flow {
        try {
            emit(DataState2.Loading(ProgressBarState.Loading))
            // Data is emitted only if this call returns; any exception becomes an Error.
            service.removeLinkedAccountFromCard(cardId,userId)
            emit(DataState2.Data(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState2.Error(e))
        } finally {
            // Emitted last after either outcome, so the progress bar is cleared.
            emit(DataState2.Loading(ProgressBarState.Idle))
        }
    }
}
