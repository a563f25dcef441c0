package com.norvilio.excursions.ui.excursion_destinations.ui

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.norvilio.core.ExcursionFilter
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.domain.FilterOptions
import com.norvilio.excursions.ui.excursion_destinations.domain.MapCameraPosition

/**
 * ExcursionDataState
 *
 * This is the main state class for screen. It
 * carries everything that may need to change.
 */
data class ExcursionDataState(
    val progressBarState: ProgressBarState = ProgressBarState.Idle,
    val displayState: ExcursionDisplayState = ExcursionDisplayState.ShowList,
    val excursions: List<Excursion> = emptyList(),
    val cameraPosition: MapCameraPosition = MapCameraPosition(
        visibleBounds = generateEmptyLatLngBounds(),
        center = LatLng(48.2035, 15.6382),
        zoomLevel = 10.0f,
        isUserAction = true
    ),
    val currentLocation: LatLng? = null,
    val isMapInitiallyLoading: Boolean = true,
    val filteredExcursions: List<Excursion> = emptyList(),
    val selectedExcursion: Excursion? = null,
    val filterOptions: FilterOptions = FilterOptions.emptyFilterOptions(),
    val numberOfFilters: Int = 0,
    val isFilterBarVisible: Boolean = false,
    val showSearchView: Boolean = false,
    val searchString: String = "",
    val excursionFilter: ExcursionFilter? = null,
    val errorQueue: Queue<UIComponent> = Queue(mutableListOf()),
    val networkState: NetworkState = NetworkState.NotConnected,

    val isUserLoggedIn: Boolean = false,
    val isFilterDialogShowing:Boolean = false,
    val isGpsDisabledDialogShowing:Boolean = false,
    val gpsPermissionDeniedPermanently: Boolean = false,
)

/** Bounds of no extent, until the map reports its visible region. */
fun generateEmptyLatLngBounds(): LatLngBounds = LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
