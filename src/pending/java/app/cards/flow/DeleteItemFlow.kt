/*
 * Builds a cold flow that reports a single verifyCardInvite call as Loading, then a Unit result or
 * the caught exception, then Idle.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteItemFlow(private val holder: DeleteServiceHolder, private val key: String) {

    fun build(): Flow<ResultState> = flow {
        try {
            emit(LoadingResult(LoadingState.Loading))
            holder.service.verifyCardInvite(
                key
            )
            emit(DataResult(Unit))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            // Runs on both success and failure, so Idle is always the last state collectors see.
            emit(LoadingResult(LoadingState.Idle))
        }
    }
}
