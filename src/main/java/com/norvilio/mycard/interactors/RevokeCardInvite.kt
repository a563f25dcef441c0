/*
 * Asks the server to revoke one card invite and reports the returned invite status as a domain
 * value through a flow of progress states.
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

class RevokeCardInvite(private val service: CardService) {
    fun execute(inviteId: Long): Flow<DataState2<CardInviteStatus>> = flow {
        // Loading always comes first, and Idle follows either Data or Error.
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<CardInviteStatus> = try {
            val networkRevokedInvite = service.revokeCardInvite(inviteId)
            // The server's reply, not the requested id, decides the status that is emitted.
            DataState2.Data(networkRevokedInvite.toDomain())
        } catch (e: Exception) {
            // Cancellation is rethrown rather than turned into Error, so a cancelled collector
            // stops instead of receiving a failure state.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
