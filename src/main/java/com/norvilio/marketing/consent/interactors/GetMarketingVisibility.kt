package com.norvilio.marketing.consent.interactors

import com.norvilio.core.DataState2
import com.norvilio.core.ProgressBarState
import com.norvilio.marketing.consent.network.MarketingConsentService
import com.norvilio.marketing.consent.network.dto.MarketingConsentVisibilityDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMarketingVisibility(private val service: MarketingConsentService) {

    fun execute(email: String): Flow<DataState2<Boolean>> = flow {

        try {

            emit(DataState2.Loading(ProgressBarState.Loading))

            val response: MarketingConsentVisibilityDto = service.getMarketingConsentVisibility(email = email)

            // A null visible flag counts as not visible.
            emit(DataState2.Data(data = response.visible ?: false))

        }catch (e: Exception){

            // Any failure emits false, so the result falls back to hidden instead of surfacing an
            // error state.
            emit(DataState2.Data(data = false))
        }finally {

            // Runs after either path, so the loading indicator always returns to Idle.
            emit(DataState2.Loading(ProgressBarState.Idle))
        }

    }

}
