/*
 * Sends a request to add an excursion id to favorites and reports it as a flow: first loading,
 * then either empty data or an error dialog, then idle.
 */
package com.norvilio.excursions.interactors

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.excursions.domain.FavoriteRequestBody
import com.norvilio.excursions.network.ExcursionService
import com.norvilio.excursions.network.mapping.toFavoriteRequestBodyDto

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddFavorite(private val service: ExcursionService) {


    fun execute(id: Int): Flow<DataState<Unit>> = flow {
        emit(DataState.Loading(ProgressBarState.Loading))
        val result: DataState<Unit> = try {
            // The id is wrapped in a domain body and mapped to its network form before the service
            // call.
            val requestBody = FavoriteRequestBody(id).toFavoriteRequestBodyDto()
            service.addFavorite(requestBody)
            DataState.Data()
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the collector stops the flow instead of
            // showing an error dialog.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState
                .Response(
                    UIComponent.Dialog(
                        "Error",
                        e.message ?: "NotConnected Error"
                    )
                )
        }
        emit(result)
        emit(DataState.Loading(ProgressBarState.Idle)) // Always done LAST!!
    }
}
