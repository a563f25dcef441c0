/*
 * Builds a cold flow that loads excursion filter options from the network and maps them to the
 * domain model, emitting Loading, then the options, then Idle. When fetching or mapping throws, it
 * first emits a dialog response carrying the error message and then emits empty options, so a Data
 * state follows in both cases.
 */
package com.norvilio.excursions.interactors

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.excursions.domain.FilterOptions
import com.norvilio.excursions.network.ExcursionService
import com.norvilio.excursions.network.mapping.toFilterOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Filter options for excursions.
 */
class GetFilterOptions(
    private val service: ExcursionService,
) {
    /**
     * Loads filter options; falls back to empty options when the network call or mapping fails.
     */
    fun execute(): Flow<DataState<FilterOptions>> =
        flow {
            emit(DataState.Loading(progressBarState = ProgressBarState.Loading))

            // Assigned in the try block or in the catch block, so it is definitely set before it
            // is emitted below.
            var filterOptions: FilterOptions
            try {
                // getting filter options from network
                val networkFilterOptions = service.getFilterOptions()

                // converting it to domain model
                filterOptions = networkFilterOptions.toFilterOptions()
            } catch (e: Exception) {
                // Rethrown so that cancelling the collector stops the flow instead of showing an
                // error dialog.
                if (e is CancellationException) throw e
                e.printStackTrace()
                emit(
                    DataState.Response(
                        uiComponent =
                            UIComponent.Dialog(
                                title = "Network Data Error",
                                description = e.message ?: "NotConnected Error",
                            ),
                    ),
                )
                // The fallback lets the screen render with no options after the dialog rather than
                // receiving no data.
                filterOptions = FilterOptions.emptyFilterOptions()
            }
            emit(DataState.Data(data = filterOptions))
            emit(DataState.Loading(progressBarState = ProgressBarState.Idle))
        }
}
