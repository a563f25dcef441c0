package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.domain.CardInviteStatus
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.mapping.toDomain
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RevokeCardInvite(private val service: CardService) {
    fun execute(inviteId: Long): Flow<DataState2<CardInviteStatus>> = flow {
        try {
            // Loading always comes first, and finally emits Idle after either Data or Error.
            emit(DataState2.Loading(ProgressBarState.Loading))
            val networkRevokedInvite = service.revokeCardInvite(inviteId)
            emit(DataState2.Data(networkRevokedInvite.toDomain()))
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions reach the collector as an Error state rather than propagating.
            emit(DataState2.Error(e))
        } finally {
            emit(DataState2.Loading(ProgressBarState.Idle))
        }
    }
}
