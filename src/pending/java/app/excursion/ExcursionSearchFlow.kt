/*
 * Runs a filtered excursion search against the remote service and emits a Loading state, the
 * results or an error dialog, and then Idle. FilterOptions is turned into a request body, the
 * response items are mapped to Excursion using the query's category, feature and region lists, and
 * bookmarked filtering is applied on the client. Two nested try blocks give network and mapping
 * failures a "Network Data Error" title and other failures an "Error" title.
 */
package app.excursion

import app.content.DataState
import app.content.DialogMessage
import app.content.LoadingState
import app.content.LoadingState2
import app.content.ResponseState
import app.selmenix.ui.ScreenHelpers
import app.excursions.domain.Excursion
import app.excursions.domain.FilterOptions
import excursions.dto.DateRange
import excursions.dto.FilterRequestBodyDto
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime

class ExcursionSearchFlow(
    private val remoteSource: ServiceHolder,
    private val query: FilterOptions
) {
    suspend fun collect(collector: FlowCollector<Any>) {
        try {
            collector.emit(LoadingState2(LoadingState.Loading))
            try {
                // The three id sets are copied into lists. includeSelectedStays is sent as null
                // unless selectedStaysAvailable is true.
                val filterRequest = FilterRequestBodyDto(
                    selectedCategories = query.selectedCategoryIds.toList(),
                    selectedFeatures = query.selectedFeatureIds.toList(),
                    selectedRegions = query.selectedRegionIds.toList(),
                    visitedActivities = query.visitedActivities,
                    notVisitedActivities = query.notVisitedActivities,
                    includeTaverns = query.showTaverns,
                    includeSelectedStays = if (query.selectedStaysAvailable) query.showSelectedStays else null,
                    onlyOnlineBookable = query.onlineBookable,
                    openedAt = if (query.openFrom != null || query.openedToday) {
                        // openedToday takes priority, and then both ends are the current instant.
                        // Otherwise each end is the start of that day in the default time zone, or
                        // 0 when unset: with only openFrom set, the range is (that day's midnight
                        // in millis, 0).
                        DateRange(
                            if (query.openedToday) DateTime.now().millis else query.openFrom?.toDateTimeAtStartOfDay()?.millis ?: 0,
                            if (query.openedToday) DateTime.now().millis else query.openUntil?.toDateTimeAtStartOfDay()?.millis ?: 0
                        )
                    } else null
                )
                val activities = remoteSource.service.searchActivities(filterRequest)
                // When bookmarkedActivities is false every result is kept. When it is true, only
                // results with isFavorite survive.
                val excursions: List<Excursion> = activities
                    .map {
                        ScreenHelpers.mapToExcursion(
                            it,
                            categorySource = query.categories,
                            featureSource = query.features,
                            regionSource = query.regions
                        )
                    }
                    .filter { !query.bookmarkedActivities || it.isFavorite }

                collector.emit(DataState(excursions))
            } catch (ex: Exception) {
                ex.printStackTrace()
                collector.emit(
                    ResponseState(
                        DialogMessage(
                            "Network Data Error",
                            ex.message ?: "NotConnected Error"
                        )
                    )
                )
            }


        } catch (ex: Exception) {
            // Reached only by exceptions thrown outside the inner try, such as from the Loading
            // emit or from emitting the inner error.
            ex.printStackTrace()
            collector.emit(
                ResponseState(
                    DialogMessage(
                        "Error",
                        ex.message ?: "NotConnected Error"
                    )
                )
            )
        } finally {
            // Runs on every path, so Idle is the last state emitted.
            collector.emit(LoadingState2(LoadingState.Idle))
        }
    }

}
