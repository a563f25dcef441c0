/*
 * Fetches the excursion list from the remote service as a cold flow of states: a loading signal,
 * then either the mapped list or an error dialog followed by an empty list, then an idle signal.
 * Cancellation is rethrown so that collectors can stop the flow.
 */
package com.norvilio.excursions.interactors

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.network.ExcursionService
import com.norvilio.excursions.network.mapping.toExcursionList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetExcursions(
    private val service: ExcursionService
) {
    fun execute(): Flow<DataState<List<Excursion>>> = flow {
        emit(DataState.Loading(ProgressBarState.Loading))
        val networkData = try{
            service.getExcursions().toExcursionList()
        }catch (e:Exception){
            // Rethrown so that coroutine cancellation is not reported to the user as a network
            // error dialog.
            if (e is CancellationException) throw e
            e.printStackTrace()
            emit(DataState.Response(
                uiComponent = UIComponent.Dialog("Network Data Error", e.message ?: "NotConnected Error")
            ))
            listOf()
        }
        emit(DataState.Data(networkData))
        // Runs after success or error, so the progress bar returns to Idle.
        emit(DataState.Loading(ProgressBarState.Idle))
    }
}
