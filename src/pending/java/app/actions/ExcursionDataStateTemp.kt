/*
 * Holds a reduced screen state with display, map, selection, filter-bar, error, network, login and
 * dialog fields, but no excursion lists, location, filter options or search text.
 */
package app.actions

import app.content.CommandBuilder
import app.content.NetworkState
import app.content.ProgressBarState
import app.selmenix.ui.ExcursionUiKt
import app.excursions.domain.Excursion
import app.map.cluster.MapCameraPosition

/**
 * Two instances are equal, by the generated equals, only when all fourteen properties are equal.
 */
data class ExcursionDataStateTemp(
    val progressBarState: ProgressBarState,
    val displayState: ExcursionUiKt,
    val cameraPosition: MapCameraPosition,
    val isMapInitiallyLoading: Boolean,
    val selectedExcursion: Excursion?,
    val numberOfFilters: Int,
    val isFilterBarVisible: Boolean,
    val showSearchView: Boolean,
    val errorQueue: CommandBuilder,
    val networkState: NetworkState,
    val isUserLoggedIn: Boolean,
    val isGpsDisabledDialogShowing: Boolean,
    val gpsPermissionDeniedPermanently: Boolean,
    val showTripDialog: Boolean
)
