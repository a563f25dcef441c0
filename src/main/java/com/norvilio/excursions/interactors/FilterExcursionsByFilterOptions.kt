/*
 * Turns the user's filter choices into one filter request, sends it through the excursion service
 * and emits the outcome as a flow of states. A collector first sees Loading, then a Data list or
 * an error dialog Response, then Idle. The results are mapped to excursions using the category,
 * feature and region lists held in the same options. The bookmark filter is applied locally after
 * the response and is not sent in the request.
 */
package com.norvilio.excursions.interactors

import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.domain.FilterOptions
import com.norvilio.excursions.network.ExcursionService
import com.norvilio.excursions.network.dto.FilterRequestBodyDto
import com.norvilio.excursions.network.dto.FilterRequestOpenedBodyDto
import com.norvilio.excursions.network.mapping.toExcursion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTime

class FilterExcursionsByFilterOptions(
    private val service: ExcursionService,
) {

    fun execute(
        filterOptions: FilterOptions,
    ): Flow<DataState<List<Excursion>>> = flow {
        // Loading is emitted before any request work, so the progress bar shows for the whole
        // call.
        emit(DataState.Loading(ProgressBarState.Loading))
        val result: DataState<List<Excursion>> = try {
            val selectedCategoryIds = filterOptions.selectedCategoryIds
            val selectedFeatureIds = filterOptions.selectedFeatureIds
            val selectedRegionIds = filterOptions.selectedRegionIds
            val visitedActivities = filterOptions.visitedActivities
            val notVisitedActivities = filterOptions.notVisitedActivities

            // "Opened today" uses the current time for both bounds
            val opened = if (filterOptions.openFrom > 0L || filterOptions.openedToday) {
                FilterRequestOpenedBodyDto(
                    from = if (filterOptions.openedToday) {
                        DateTime.now().millis
                    } else {
                        filterOptions.openFrom
                    },
                    to = if (filterOptions.openedToday) {
                        // This is a second call to now(), so "to" can be a few milliseconds later
                        // than "from".
                        DateTime.now().millis
                    } else {
                        filterOptions.openUntil
                    },
                )
            } else {
                null
            }
            val showTaverns = filterOptions.showTaverns
            val onlineBookable = filterOptions.onlineBookable


            // Sort order and current location are always sent as null here.
            val response = service.filterExcursionsLite(
                FilterRequestBodyDto(
                    categories = selectedCategoryIds,
                    features = selectedFeatureIds,
                    regions = selectedRegionIds,
                    visited = visitedActivities,
                    notVisited = notVisitedActivities,
                    includeTavern = showTaverns,
                    onlineBookable = onlineBookable,
                    opened = opened,
                    sortBy = null,
                    currentLocation = null,
                ),
            )

            val list =
                response.map {
                    it.toExcursion(
                        categories = filterOptions.categories,
                        features = filterOptions.features,
                        regions = filterOptions.regions,
                    )
                }.filter {
                    // With bookmarkedActivities set, only favourites are kept. Otherwise the
                    // mapped list passes through unchanged.
                    if (filterOptions.bookmarkedActivities) {
                        it.isFavorite
                    } else {
                        true
                    }
                }

            DataState.Data(list)

        } catch (e: Exception) {
            // Cancellation is rethrown so the flow stops instead of showing an error dialog. In
            // that case Idle is not emitted.
            if (e is CancellationException) throw e
            e.printStackTrace()
            DataState.Response(
                uiComponent = UIComponent.Dialog(
                    title = "Network Data Error",
                    description = e.message ?: "NotConnected Error",
                )
            )
        }
        emit(result)
        // Idle follows both the data and the error result.
        emit(DataState.Loading(ProgressBarState.Idle))
    }
}
