/*
 * Builds a cold flow that asks the API for the edit-authorisation status of the item given by
 * itemId. It emits LoadingState, then either a DataResult with the three status flags copied into
 * an EditCardAuthStatus or an ErrorResult with the caught exception, and Idle last.
 */
package app.cards.flow

import app.card.model.EditCardAuthStatus
import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchStateFlow(private val repository: ServiceHolder2, private val itemId: Long) {
    fun toFlow(): Flow<ResultState> = flow {
        try {
            emit(LoadingResult(LoadingState))
            val editCardAuthStatus = repository.service.getEditCardAuthStatus(itemId)
            emit(DataResult(EditCardAuthStatus(editCardAuthStatus.isPending, editCardAuthStatus.isAuthorized, editCardAuthStatus.sendPossible)))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ErrorResult(e))
        } finally {
            emit(LoadingResult(Idle))
        }
    }
}
