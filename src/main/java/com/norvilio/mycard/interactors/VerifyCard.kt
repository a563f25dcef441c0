/*
 * Verifies a card number through the card service and reports the outcome as a flow of states. The
 * collector sees loading first and idle last, with the mapped response, an API error or a caught
 * exception in between.
 */
package com.norvilio.mycard.interactors

import com.norvilio.card.datasource.domain.VerifyCardResponse
import com.norvilio.card.datasource.network.CardService
import com.norvilio.card.datasource.network.mapping.toDomain
import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.core.entities.toApiError
import com.norvilio.core.entities.domain.ApiErrorException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerifyCard(
    private val service: CardService
) {
    fun execute(cardNumber: Long): Flow<DataState2<VerifyCardResponse>> =
        flow {
            emit(DataState2.Loading(ProgressBarState.Loading))
            val state: DataState2<VerifyCardResponse>? = try {
                val dto = service.verifyCard(cardNumber)
                val result = dto.toDomain()
                // If mapping fails and the error field is set, the result is an API error. If
                // neither holds, no result state is emitted, so the collector sees only loading
                // and then idle.
                if (result != null) DataState2.Data(result)
                else if (dto.error != null) DataState2.Error(ApiErrorException(dto.toApiError()))
                else null
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                DataState2.Error(e)
            }
            state?.let { emit(it) }
            emit(DataState2.Loading(ProgressBarState.Idle))
        }
}
