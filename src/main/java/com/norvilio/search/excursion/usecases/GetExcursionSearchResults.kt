/*
 * Runs one search request and reports it as a sequence of states: loading, then either the mapped
 * data or an error dialog, then idle. The request is made inside a cold flow builder, so nothing
 * is sent until the flow is collected, and each collection sends a new request.
 */
package com.norvilio.search.excursion.usecases

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.search.excursion.domain.ExcursionSearchResult
import com.norvilio.search.excursion.network.SearchService
import com.norvilio.search.excursion.network.dto.SearchRequestBodyDto
import com.norvilio.search.excursion.network.mapping.toSearchResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetExcursionSearchResults(
    private val service: SearchService,
) {
    fun execute(query: String): Flow<DataState<ExcursionSearchResult>> = flow {
        emit(DataState.Loading(ProgressBarState.Loading))
        val result: DataState<ExcursionSearchResult> = try {
            val dto = service.search(SearchRequestBodyDto(search = query))
            DataState.Data(data = dto.toSearchResult())
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of
            // becoming an error dialog.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState.Response(
                uiComponent = UIComponent.Dialog(
                    title = "Error",
                    description = e.message ?: "NotConnected Error",
                )
            )
        }
        emit(result)
        emit(DataState.Loading(ProgressBarState.Idle))
    }
}
