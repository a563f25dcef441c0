/*
 * Wraps one invite-verification service call in a cold flow that emits loading, then success or
 * error, then idle.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyCardInvite(
    private val service: CardService
) {

    fun execute(inviteToken: String): Flow<DataState2<Unit>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<Unit> = try {
            service.verifyCardInvite(inviteToken = inviteToken)
            DataState2.Data(Unit)
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled collector stops the flow instead of getting
            // an Error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        emit(result)
        // Idle comes after the result on both paths, so the progress bar always stops.
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
