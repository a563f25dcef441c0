package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import app.card.model.CardMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that retrieves and emits the current card synchronization status.
 *
 * Emits a [LoadingResult] while fetching, followed by:
 * - [DataResult] containing the mapped response on success
 * - [ErrorResult] if an exception occurs
 */
class SyncStatusFlow(
    private val owner: SyncServiceHolder,
    private val delayMillis: Long
) : Flow<ResultState> {
    /**
     * Each collection reruns the request and emits Loading, then Data or Error, then Idle.
     */
    override suspend fun collect(collector: FlowCollector<ResultState>) {
        // The outer finally keeps Idle as the last emission even when emitting the ErrorResult
        // throws.
        try {
            try {
                // Emit loading state
                collector.emit(LoadingResult(LoadingState))
                val response = owner.service.getCardInviteStatus( delayMillis)
                val mapped = CardMapper.fromStatus(response)
                collector.emit(DataResult(mapped))
            } catch (e: Exception) {
                e.printStackTrace()
                collector.emit(ErrorResult(e))
            }
        } finally {
            // Reset loading state
            collector.emit(LoadingResult(Idle))
        }
    }
}
