/*
 * Asks the card service for an edit grant on one card and passes the outcome to the collector in
 * order: loading, then the grant flag or the error, then idle.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class CheckCardEditFlow(
    private val interactor: GrantCardEditRequestInteractor,
    private val cardId: String
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            collector.emit(LoadingResult(LoadingState.Loading))
            val response = interactor.service.requestCardAuthGrant(cardId)
            collector.emit(DataResult(response.granted))
        } catch (exception: Exception) {
            exception.printStackTrace()
            collector.emit(ErrorResult(exception))
        } finally {
            // Runs after both success and a caught failure, so a collection ends with idle after
            // the data or error result.
            collector.emit(LoadingResult(Idle))
        }
    }
}
