package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.domain.CardInviteStatus
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.mapping.toDomain
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetInviteStatusForCard(
    private val service: CardService,
) {
    fun execute(
        cardId: Long,
    ): Flow<DataState2<CardInviteStatus>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        try {
            val preview = service.getCardInviteStatus(cardId)
            emit(DataState2.Data(preview.toDomain()))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState2.Error(e))
        } finally {
            // Runs after both Data and Error, so Idle is always the last state collectors see and
            // the progress bar is reset.
            emit(DataState2.Loading(ProgressBarState.Idle))
        }
    }
}
