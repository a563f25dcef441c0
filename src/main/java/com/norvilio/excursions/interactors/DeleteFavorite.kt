/*
 * Removes a favorite through the remote service and reports progress as a cold flow: a loading
 * state, then either empty data or an error dialog, then idle. Failures become dialog responses
 * rather than thrown errors, except coroutine cancellation.
 */
package com.norvilio.excursions.interactors

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.excursions.network.ExcursionService

import java.nio.channels.UnresolvedAddressException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteFavorite constructor(
    private val service: ExcursionService,
) {
    fun execute(
        id: Int
    ): Flow<DataState<Unit>> = flow {

        emit(DataState.Loading(progressBarState = ProgressBarState.Loading))
        // Failures to resolve the address get an offline-specific dialog, and any other exception
        // gets a generic dialog built from its message.
        val result: DataState<Unit> = try {
            service.deleteFavorite(id)
            DataState.Data()
        } catch (e: UnresolvedAddressException) {
            e.printStackTrace()
            DataState.Response(
                uiComponent = UIComponent.Dialog(
                    title = "Connection Error",
                    description = "You cannot remove favorites when offline. Please reconnect."
                )
            )
        } catch (e: Exception) {
            // Rethrowing cancellation lets the collector's cancellation propagate instead of
            // turning it into an error dialog.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState.Response(
                uiComponent = UIComponent.Dialog(
                    title = "Error",
                    description = e.message ?: "NotConnected Error"
                )
            )
        }
        // Idle follows the result on success and on handled failures, so the progress bar clears
        // in both cases.
        emit(result)
        emit(
            DataState.Loading(progressBarState = ProgressBarState.Idle)
        )
    }
}
