/*
 * Wraps the card service's add-digital-card call as a flow that emits loading, then data or an
 * error, then idle.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.dto.AddDigitalCardResponse
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddDigitalCard(
    private val service: CardService,
) {
    fun execute(orderId: String): Flow<DataState2<AddDigitalCardResponse>> =
        flow {
            emit(DataState2.Loading(ProgressBarState.Loading))

            val result: DataState2<AddDigitalCardResponse> = try {
                val response = service.addDigitalCard(orderId)

                // A response carrying an error object becomes an Error with that object's message,
                // even though the call itself returned normally.
                if (response.error != null) {
                    val error = AddDigitalCardErrorException(response.error?.message)
                    DataState2.Error(error)
                } else {
                    DataState2.Data(response)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that the collector stops instead of receiving an
                // Error. In that case the final Idle is not emitted.
                if (e is CancellationException) throw e
                e.printStackTrace()

                DataState2.Error(e)
            }
            emit(result)

            emit(DataState2.Loading(ProgressBarState.Idle))
        }
}
