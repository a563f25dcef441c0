package com.norvilio.excursions.interactors

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.excursions.domain.FavoriteRequestBody
import com.norvilio.excursions.network.ExcursionService
import com.norvilio.excursions.network.mapping.toFavoriteRequestBodyDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddFavorite(private val service: ExcursionService) {


    /**
     * The request is sent only when the flow is collected. It emits Loading, then either Data or
     * an error dialog.
     */
    fun execute(id: Int): Flow<DataState<Unit>> = flow {
        try {
            emit(DataState.Loading(ProgressBarState.Loading))
            val requestBody = FavoriteRequestBody(id).toFavoriteRequestBodyDto()
            service.addFavorite(requestBody)
            emit(DataState.Data())
        } catch (e: Exception) {
            e.printStackTrace()
            emit(
                DataState
                    .Response(
                        UIComponent.Dialog(
                            "Error",
                            e.message ?: "NotConnected Error"
                        )
                    )
            )
        } finally {
            // This runs after both success and the error dialog, so the progress bar returns to
            // idle either way.
            emit(DataState.Loading(ProgressBarState.Idle)) // Always done LAST!!
        }
    }
}
