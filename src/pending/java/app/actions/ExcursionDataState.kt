/*
 * Holds an immutable snapshot of the excursion screen state: loading and network status, map
 * camera and location, the full and filtered excursion lists, the selection, filter and search
 * settings, and dialog flags.
 */
package app.actions

import app.content.CommandBuilder
import app.content.ExcursionFilter
import app.content.NetworkState
import app.content.ProgressBarState
import app.selmenix.ui.ExcursionUiKt
import app.excursions.domain.Excursion
import app.excursions.domain.FilterOptions
import app.map.cluster.MapCameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * Every property is a val, so changing one means building a new instance, for example with the
 * generated copy; currentLocation, selectedExcursion, filterOptionsPreview and excursionFilter may
 * be null.
 */
data class ExcursionDataState(
    val progressBarState: ProgressBarState,
    val displayState: ExcursionUiKt,
    val excursions: List<Excursion>,
    val cameraPosition: MapCameraPosition,
    val currentLocation: LatLng?,
    val isMapInitiallyLoading: Boolean,
    val filteredExcursions: List<Excursion>,
    val filteredExcursionsWithTrip: List<Excursion>,
    val selectedExcursion: Excursion?,
    val filterOptions: FilterOptions,
    val filterOptionsPreview: FilterOptions?,
    val numberOfFilters: Int,
    val isFilterBarVisible: Boolean,
    val showSearchView: Boolean,
    val searchString: String,
    val excursionFilter: ExcursionFilter?,
    val errorQueue: CommandBuilder,
    val networkState: NetworkState,
    val isUserLoggedIn: Boolean,
    val isFilterDialogShowing: Boolean,
    val isGpsDisabledDialogShowing: Boolean,
    val gpsPermissionDeniedPermanently: Boolean,
    val showTripDialog: Boolean
)
