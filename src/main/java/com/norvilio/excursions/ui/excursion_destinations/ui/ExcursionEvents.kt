/*
 * Defines the closed set of events the excursion destinations screen can send, each carrying only
 * the data it needs. Because the class is sealed, a `when` over these events can be exhaustive, so
 * adding a subclass makes every such `when` expression handle it. Singleton objects stand for
 * events with no payload, and data classes give value equality on their fields.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui

import com.norvilio.core.ExcursionFilter
import com.norvilio.core.NetworkState
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.ExcursionFeature
import com.norvilio.excursions.domain.FilterOptions
import com.norvilio.excursions.ui.excursion_destinations.domain.MapCameraPosition

sealed class ExcursionEvents {

    data class OnMapMoved(val cameraPosition: MapCameraPosition): ExcursionEvents()
    object InitialMapLoadingComplete: ExcursionEvents()

    data class UpdateSelectedCategories(val category: ExcursionCategory): ExcursionEvents()
    data class UpdateSelectedFeature(val feature: ExcursionFeature): ExcursionEvents()

    object LoadFilterOptions: ExcursionEvents()
    data class ApplyFilter(val filterOptions: FilterOptions): ExcursionEvents()
    object RemoveFilters: ExcursionEvents()
    data class UpdateSearchString(val searchValue: String): ExcursionEvents()
    data class UpdateExcursionFilter(val filter: ExcursionFilter): ExcursionEvents()
    object FilterExcursions: ExcursionEvents()

    data class HandleOnFavoriteClick(val excursion: Excursion): ExcursionEvents()
    /**
     * Carries only the id, so the receiver must resolve the matching excursion itself.
     */
    data class OnClusterItemClicked(val excursionId: Int): ExcursionEvents()
    object OnRemoveHeadFromQueue: ExcursionEvents()

    /**
     * Being a data class, two selections of the same excursion that differ in moveMap are unequal
     * events.
     */
    data class OnExcursionSelected(val excursion: Excursion,  val moveMap: Boolean): ExcursionEvents()


    data class OnScrollCompleted(val excursion: Excursion): ExcursionEvents()

    data class NetworkChanged(val state: NetworkState): ExcursionEvents()

    data class ShowSearchView(val show: Boolean): ExcursionEvents()
    object ToggleFilterDialogVisibility: ExcursionEvents()

    object OnGpsPermissionGranted : ExcursionEvents()

    /**
     * The single flag separates the two denial cases, so one event type covers both.
     */
    data class OnGpsPermissionDenied(val permanent: Boolean) : ExcursionEvents()

    object CloseGpsDisabledDialog: ExcursionEvents()

    data class ChangeDisplayState(val displayState: ExcursionDisplayState): ExcursionEvents()

    data class ZoomToExcursion(val excursion: Excursion): ExcursionEvents()
}
