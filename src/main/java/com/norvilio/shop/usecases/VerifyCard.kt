/*
 * Wraps one card verification call in a flow of states: a loading marker first, then either the
 * mapped data or an error, then an idle marker. When the response maps to nothing and carries no
 * error, only the two markers are emitted.
 */
package com.norvilio.shop.usecases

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

class VerifyCard(private val service: CardService) {
    fun execute(cardNumber: Long): Flow<DataState2<VerifyCardResponse>> = flow {
        emit(DataState2.Loading(ProgressBarState.Loading))
        val result: DataState2<VerifyCardResponse>? = try {
            val response = service.verifyCard(cardNumber = cardNumber)
            response.toDomain()?.let {
                DataState2.Data(it)
            } ?: run {
                response.error?.let {
                    DataState2.Error(ApiErrorException(response.toApiError()))
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine still stops; catching it here
            // would emit an Error for a cancelled collection.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState2.Error(e)
        }
        result?.let { emit(it) }
        emit(DataState2.Loading(ProgressBarState.Idle))
    }
}
