/*
 * Sends an authorization request for the given value and reports it as a flow: loading first, then
 * Unit data or the caught error, and Idle from the finally block last.
 */
package app.cards.flow

import app.content.DataResult
import app.content.ErrorResult
import app.content.Idle
import app.content.LoadingResult
import app.content.LoadingState
import app.content.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun delayedEmitFlow(
    service: ServiceHolder,
    value: Long,
): Flow<ResultState> = flow {
    try {
        emit(LoadingResult(LoadingState))

        service.service.requestAuthorization(value)
        emit(DataResult(Unit))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(ErrorResult(e))
    } finally {
        emit(LoadingResult(Idle))
    }
}
