/*
 * Asks the consent service whether marketing is visible for an email and emits Loading, then the
 * answer, then Idle.
 */
package com.norvilio.marketing.consent.interactors

import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.marketing.consent.network.MarketingConsentService
import com.norvilio.marketing.consent.network.dto.MarketingConsentVisibilityDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMarketingVisibility(private val service: MarketingConsentService) {

    fun execute(email: String): Flow<DataState2<Boolean>> = flow {

        emit(DataState2.Loading(ProgressBarState.Loading))

        val result: DataState2<Boolean> = try {

            val response: MarketingConsentVisibilityDto = service.getMarketingConsentVisibility(email = email)

            // A null visible field in the response is read as false.
            DataState2.Data(data = response.visible ?: false)

        }catch (e: Exception){
            // Cancellation is rethrown so a stopped collector ends the flow instead of receiving a
            // result.
            if (e is CancellationException) throw e

            // Every other failure also yields false, so collectors never receive an error state
            // from this flow.
            DataState2.Data(data = false)
        }
        emit(result)

        emit(DataState2.Loading(ProgressBarState.Idle))

    }

}
