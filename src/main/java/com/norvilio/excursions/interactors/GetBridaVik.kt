/*
 * Wraps one network lookup of excursions by card number in a cold flow: a Loading state, then
 * either the mapped list or the caught error as a DataState2, then Idle.
 */
package com.norvilio.excursions.interactors

import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.network.ExcursionService
import com.norvilio.excursions.network.mapping.toExcursionList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBridaVik(
    private val service: ExcursionService,
) {
    /**
     * Returns the excursions visited with the given card number.
     */
    fun execute(cardNumber: String): Flow<DataState2<List<Excursion>>> =
        flow {
            emit(DataState2.Loading(progressBarState = ProgressBarState.Loading))

            val result: DataState2<List<Excursion>> = try {
                // getting excursions from network
                val excursionList = service.getBridaVik(cardNumber)

                DataState2.Data(data = excursionList.toExcursionList())
            } catch (e: Exception) {
                // Cancellation is rethrown so the collecting coroutine still stops instead of
                // receiving an Error state.
                if (e is CancellationException) throw e
                e.printStackTrace()
                DataState2.Error(exception = e)
            }
            emit(result)
            // Idle follows the result on both the success and the failure path, so the progress
            // indicator is cleared either way.
            emit(DataState2.Loading(progressBarState = ProgressBarState.Idle))
        }
}
