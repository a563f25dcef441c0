/*
 * Holds all state for the excursion list and map screen in one MutableStateFlow of
 * ExcursionDataState, which handlers replace with copies, and exposes one-shot navigation requests
 * through routingAction. UI input arrives only through onTriggerEvent, which dispatches to private
 * handlers. Loading runs as a chain: getFilterOptions (only when connected) feeds
 * updateFilterOptions, which calls filterExcursionsByCategoryOrFeature to fetch excursions into
 * `excursions`, and filterExcursions then derives `filteredExcursions` in memory from search text,
 * sort filter and location. Search text is read back out of the state itself, debounced, to re-run
 * that last step. Interactor flows are collected in viewModelScope, and their Loading emissions
 * share one counter that drives the progress bar.
 */
package com.norvilio.excursions.ui.excursion_destinations.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.google.android.gms.maps.model.LatLng
import com.norvilio.auth.interactors.GetToken
import com.norvilio.core.DataState
import com.norvilio.core.ExcursionFilter
import com.norvilio.core.GetLastKnownLocation
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.domain.ExcursionCategory
import com.norvilio.excursions.domain.ExcursionFeature
import com.norvilio.excursions.domain.FilterOptions
import com.norvilio.excursions.interactors.ExcursionInteractors
import com.norvilio.excursions.ui.excursion_destinations.RoutingAction
import com.norvilio.excursions.ui.excursion_destinations.domain.MapCameraPosition
import com.norvilio.navigation.RouteNew

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Hilt-built view model that reads its route arguments from savedStateHandle and gets trackEvent
 * by delegating Trackable to TrackableImpl.
 */
@HiltViewModel
class ExcursionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val excursionInteractors: ExcursionInteractors,
    private val getLastKnownLocation: GetLastKnownLocation,
    private val getToken: GetToken,
): ViewModel(), Trackable by TrackableImpl() {

    /**
     * since there can be more than one loading processes running at once,
     * the composable state only goes back to idle once none of them is loading anymore
     */
    private var loadingCount = 0

    /**
     * Single source of screen state and also the source of the debounced search flow in init.
     * Handlers change it either with `update`, which retries atomically, or by assigning a copy to
     * `value`.
     */
    val state: MutableStateFlow<ExcursionDataState> = MutableStateFlow(ExcursionDataState())

    /**
     * Compose state holding one pending navigation request; it stays set until
     * routingActionConsumed clears it to null.
     */
    val routingAction = mutableStateOf<RoutingAction?>(null)

    /**
     * Excursion requested by the route; it is applied and cleared on the first excursion load, in
     * filterExcursionsByCategoryOrFeature.
     */
    private var preselectedExursionId: Int? = null

    /**
     * Order here: the login subscription starts first, then the search pipeline, and the route
     * arguments are applied last.
     */
    init {
        subscribeToUserAuthenticationChanges()
        // Every state emission becomes its search string, so distinctUntilChanged drops changes to
        // other fields. Debouncing by 500 ms means typing "abc" quickly causes one
        // filterExcursions call with "abc". The StateFlow's current value also passes through once
        // when collection starts.
        val searchStringFlowTemp = SearchStringFlow(state)

        searchStringFlowTemp
            .distinctUntilChanged()
            .debounce(500)
            .onEach {
                Timber.d("filter: $it")
                filterExcursions()
            }
            .launchIn(viewModelScope)

        // Decodes the RouteNew.Excursions arguments stored in the saved state.
        savedStateHandle.toRoute<RouteNew.Excursions>().let {
            // The route category becomes the only selected category; getFilterOptions keeps a
            // non-empty selection, so it survives when the filter options load.
            it.categoryId?.toInt()?.let { categoryId ->
                val selected = listOf(categoryId.toString())
                state.update {
                    it.copy(filterOptions = it.filterOptions.copy(selectedCategoryIds = selected))
                }
            }

            // Opens the screen on the map right away; selecting the excursion waits until the
            // excursion list has loaded.
            it.excursionId?.toInt()?.let {
                preselectedExursionId = it
                state.update { it.copy(displayState = ExcursionDisplayState.ShowMap) }
            }
        }
    }

    /**
     * Must be called by the UI after handling routingAction so the same request is not acted on
     * again.
     */
    fun routingActionConsumed() {
        routingAction.value = null
    }

    /**
     * Only entry point for UI input; each event maps to one handler.
     */
    fun onTriggerEvent(event: ExcursionEvents) {
        when(event) {
            is ExcursionEvents.NetworkChanged -> handleNetworkChange(event.state)
            ExcursionEvents.LoadFilterOptions -> getFilterOptions()
            ExcursionEvents.FilterExcursions -> filterExcursions()
            ExcursionEvents.OnRemoveHeadFromQueue -> removeHeadMessage()
            is ExcursionEvents.ChangeDisplayState -> changeDisplayState(event.displayState)
            ExcursionEvents.InitialMapLoadingComplete -> toggleInitialLoadingParameter()
            is ExcursionEvents.ShowSearchView -> showSearchView(event.show)
            is ExcursionEvents.UpdateSearchString -> updateSearchString(event.searchValue)
            is ExcursionEvents.UpdateExcursionFilter -> updateExcursionFilter(event.filter)
            is ExcursionEvents.HandleOnFavoriteClick -> handleOnFavorite(event.excursion)
            ExcursionEvents.ToggleFilterDialogVisibility -> toggleFilterDialogVisibility()
            is ExcursionEvents.UpdateSelectedCategories -> updateSelectedCategories(event.category)
            is ExcursionEvents.UpdateSelectedFeature -> updateSelectedFeatures(event.feature)
            is ExcursionEvents.OnMapMoved -> updateLatLngBounds(event.cameraPosition)
            is ExcursionEvents.ApplyFilter -> {
                // The filter press is tracked before the options are applied.
                trackEvent(TrackingEvent.FilterPressed)
                updateFilterOptions(event.filterOptions)
            }
            ExcursionEvents.RemoveFilters -> removeFilters()
            is ExcursionEvents.OnScrollCompleted -> {
                Timber.d("onScrollCompleted: ${event.excursion.title}")
                // A list scroll only marks the excursion as selected and leaves the camera as it
                // is, unlike ZoomToExcursion.
                state.value = state.value.copy(selectedExcursion = event.excursion)
            }
            is ExcursionEvents.OnClusterItemClicked -> onClusterItemClicked(event.excursionId)
            is ExcursionEvents.CloseGpsDisabledDialog -> hideGpsDisabledDialog()
            is ExcursionEvents.OnExcursionSelected -> onExcursionSelected(
                event.excursion,
                event.moveMap
            )
            is ExcursionEvents.ZoomToExcursion -> zoomToExcursion(event.excursion)
            is ExcursionEvents.OnGpsPermissionDenied -> onGpsPermissionDenied(event.permanent)
            is ExcursionEvents.OnGpsPermissionGranted -> onGpsPermissionGranted()
        }
    }

    /**
     * Fetches the device location and centres the map on it. An error response opens the GPS
     * dialog instead.
     */
    private fun loadGeoPosition() {
        // The camera centre is cleared first, so it stays null until a location arrives or if none
        // is delivered.
        state.value = state.value.copy(cameraPosition = state.value.cameraPosition.copy(center = null))
        getLastKnownLocation.execute().onEach {
            when (it) {
                is DataState.Response -> {
                    when (val uiComponent = it.uiComponent) {
                        is UIComponent.None -> Timber.d(uiComponent.message)
                        is UIComponent.Error -> {
                            Timber.d(uiComponent.type.toString())
                            // Any location error opens the GPS-disabled dialog;
                            // CloseGpsDisabledDialog closes it again.
                            state.value = state.value.copy(isGpsDisabledDialogShowing = true)
                        }
                        else -> {}
                    }
                }
                is DataState.Data -> {
                    // A null location is ignored, which leaves the centre null.
                    it.data?.let { location ->
                        val latLng = LatLng(location.lat, location.lng)
                        Timber.d(latLng.toString())
                        state.update {
                            it.copy(
                                cameraPosition = it.cameraPosition.copy(center = latLng, isUserAction = true),
                                currentLocation = latLng,
                            )
                        }
                        // Distance sorting depends on currentLocation, so the list is recomputed,
                        // but only while the list is shown.
                        if (state.value.excursionFilter?.filterType == ExcursionFilter.FilterType.DISTANCE &&
                            state.value.displayState == ExcursionDisplayState.ShowList
                        ) {
                            filterExcursions()
                        }
                    }
                }
                is DataState.Loading -> {
                    // Feeds the shared loading counter in updateProgressBarState.
                    updateProgressBarState(it.progressBarState)
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Keeps isUserLoggedIn in step with the token flow for the life of viewModelScope: a non-null
     * token means logged in. handleOnFavorite reads this flag.
     */
    private fun subscribeToUserAuthenticationChanges() {
        getToken.execute()
            .onEach {
                Timber.d("Is user authenticated? ${it != null}")
                state.update { state ->
                    state.copy(
                        isUserLoggedIn = it != null
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Applies a complete FilterOptions. It writes the selected categories and features (the
     * features call also recounts numberOfFilters), fixes an end time that lies before the start
     * time, recomputes the filter bar, and reloads the excursions.
     */
    private fun updateFilterOptions(filterOptions: FilterOptions) {
        updateSelectedCategories(filterOptions.selectedCategoryIds)
        updateSelectedFeatures(filterOptions.selectedFeatureIds)
        val openFrom = filterOptions.openFrom
        var openUntil = filterOptions.openUntil
        // With a start set (> 0) and an earlier end, the end becomes 23:59:59 on the start's day
        // in the default time zone. For example, openFrom at 10:00 with openUntil 0 gives 23:59:59
        // that same day. A zero openFrom leaves openUntil unchanged.
        if (openFrom > 0 && openUntil < openFrom) {
            val openUntilDate = DateTime(openFrom).withHourOfDay(23).withMinuteOfHour(59)
                .withSecondOfMinute(59)

            openUntil = openUntilDate.millis
        }
        // Replaces the whole filterOptions with the passed object, so categories, features and
        // regions also come from it; numberOfFilters keeps the value set just above.
        state.value = state.value.copy(
            filterOptions = filterOptions.copy(
                openFrom = openFrom,
                openUntil = openUntil,
            ),
        )
        // Visibility is updated before the reload starts.
        updateFilterBarVisibility()
        filterExcursionsByCategoryOrFeature()
    }

    /**
     * Resets the options and zeroes the counter: calculateNumberOfFilters(emptyList()) is 0, not
     * the stored count. Then it re-applies everything through updateFilterOptions, which recounts
     * and reloads.
     */
    private fun removeFilters() {
        state.value = state.value.copy(
            filterOptions = state.value.filterOptions.resetFilterOptions(),
            numberOfFilters = calculateNumberOfFilters(emptyList()),
        )
        updateFilterBarVisibility()
        updateFilterOptions(state.value.filterOptions)
    }

    /**
     * Fetches excursions for the current filterOptions. Non-None responses go to the error queue,
     * and data replaces `excursions` (null becomes an empty list). Each call starts a new
     * collection in viewModelScope.
     */
    private fun filterExcursionsByCategoryOrFeature() {
        excursionInteractors.filterExcursionsByCategoryOrFeature.execute(state.value.filterOptions)
            .onEach {
                when (it) {
                    is DataState.Response -> {
                        when (it.uiComponent) {
                            is UIComponent.None -> Timber.d((it.uiComponent as UIComponent.None).message)
                            else -> appendToMessageQueue(it.uiComponent)
                        }
                    }
                    is DataState.Data -> {
                        state.value = state.value.copy(
                            excursions = it.data ?: emptyList()
                        )
                        // Runs once: the id is cleared even when no loaded excursion matches it.
                        preselectedExursionId?.let {
                            val selectedExcursion = state.value.excursions.firstOrNull {
                                it.id == preselectedExursionId
                            }
                            selectedExcursion?.let {
                                // moveMap true switches to the map and zooms to the excursion.
                                onExcursionSelected(it, true)
                            }
                            preselectedExursionId = null
                        }
                        // Derives filteredExcursions from the freshly loaded list.
                        filterExcursions()
                    }
                    is DataState.Loading -> updateProgressBarState(it.progressBarState)
                    else -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Synchronous, in-memory step; the result goes only to filteredExcursions, so `excursions`
     * keeps the full loaded set for later searches.
     */
    private fun filterExcursions() {
        val filtered = excursionInteractors.filterExcursions.execute(
            excursions = state.value.excursions,
            searchString = state.value.searchString,
            excursionFilter = state.value.excursionFilter,
            currentLocation = state.value.currentLocation
        )
        state.value = state.value.copy(filteredExcursions = filtered)
    }
    /**
     * The queue is changed in place, so the state already holds the changed instance. A copy
     * holding that same instance may compare equal and be skipped by StateFlow, so an empty Queue
     * is set first to make the second assignment a visible change.
     */
    private fun appendToMessageQueue(uiComponent: UIComponent) {
        val queue = state.value.errorQueue
        queue.add(uiComponent)
        state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
        state.value = state.value.copy(errorQueue = queue)
    }

    /**
     * Drops the message the UI has shown, using the same empty-queue-then-queue assignment as
     * appendToMessageQueue; an empty queue is only logged.
     */
    private fun removeHeadMessage() {
        try {
            val queue = state.value.errorQueue
            queue.remove() // can throw exception if empty
            state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
            state.value = state.value.copy(errorQueue = queue)
        } catch (e: Exception) {
            Timber.d("Nothing to remove from DialogQueue")
        }
    }

    /**
     * Any switch between list and map also closes the filter dialog.
     */
    private fun changeDisplayState(displayState: ExcursionDisplayState) {
        state.update {
            it.copy(displayState = displayState, isFilterDialogShowing = false)
        }
    }

    /**
     * Only sets the flag to false; nothing here sets it back to true.
     */
    private fun toggleInitialLoadingParameter() {
        state.value = state.value.copy(isMapInitiallyLoading = false)
    }

    private fun showSearchView(show: Boolean) {
        state.value = state.value.copy(showSearchView = show)
    }

    /**
     * Does not filter directly; the debounced search flow set up in init reacts to this change.
     */
    private fun updateSearchString(value: String) {
        state.update {
            it.copy(
                searchString = value,
            )
        }
    }

    /**
     * Applies the sort/filter mode at once and keeps the previous one so it can be restored. For
     * DISTANCE it fetches a location before filtering; other modes filter immediately.
     */
    private fun updateExcursionFilter(filter: ExcursionFilter) {
        val lastExcursionFilter = state.value.excursionFilter
        state.value = state.value.copy(excursionFilter = filter)

        if (filter.filterType == ExcursionFilter.FilterType.DISTANCE) {
            // The try only wraps creating and launching the flow; anything thrown while the flow
            // runs happens in the launched coroutine.
            try {
                getLastKnownLocation.execute().onEach {
                    when (it) {
                        is DataState.Response -> {
                            when (it.uiComponent) {
                                is UIComponent.Error -> {
                                    Timber.d((it.uiComponent as UIComponent.Error).type.toString())
                                    // Without a location, distance mode is undone and the GPS
                                    // dialog is shown; filteredExcursions is not recomputed.
                                    state.update { state ->
                                        state.copy(excursionFilter = lastExcursionFilter, isGpsDisabledDialogShowing = true)
                                    }
                                }
                                else -> {}
                            }
                        }
                        is DataState.Data -> {
                            it.data?.let { location ->
                                val latLng = LatLng(location.lat, location.lng)
                                Timber.d(location.toString())
                                state.update {
                                    it.copy(
                                        currentLocation = latLng,
                                    )
                                }
                                // Re-filters now that currentLocation is set.
                                filterExcursions()
                            }
                        }
                        is DataState.Loading -> {
                            updateProgressBarState(it.progressBarState)
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            } catch (ignored: SecurityException) {
            }
        } else {
            filterExcursions()
        }
    }

    /**
     * Only a change into Connected from another state reloads the filter options; Connected to
     * Connected does not.
     */
    private fun handleNetworkChange(networkState: NetworkState) {
        if (networkState == NetworkState.Connected
            && state.value.networkState != NetworkState.Connected) {
            // Must be stored before getFilterOptions, which returns early unless the state is
            // already Connected.
            state.update {
                it.copy(networkState = networkState)
            }
            getFilterOptions()
        }

        // Also records states other than Connected.
        state.update {
            it.copy(networkState = networkState)
        }
    }

    /**
     * Logged-out users get a Login routing request instead of a favourite change.
     */
    private fun handleOnFavorite(excursion: Excursion) {
        if (state.value.isUserLoggedIn) {
          if (excursion.isFavorite) {
              removeFromFavorites(excursion)
          } else {
              addToFavorites(excursion)
          }
        } else {
            routingAction.value = RoutingAction.Login
        }
    }

    /**
     * After success, re-applies the current filter options, which reloads the excursions so their
     * favourite flags are refreshed. Non-None responses are not put on the error queue here.
     */
    private fun addToFavorites(excursion: Excursion) {
        excursionInteractors.addFavorite.execute(excursion.id)
            .onEach {
                when (it) {
                    is DataState.Response -> when (it.uiComponent) {
                        is UIComponent.None -> {
                            Timber.d((it.uiComponent as UIComponent.None).message)
                        }
                        else -> {}
                    }
                    is DataState.Data -> updateFilterOptions(state.value.filterOptions)
                    is DataState.Loading -> updateProgressBarState(it.progressBarState)
                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Mirrors addToFavorites using deleteFavorite, with the same reload on success.
     */
    private fun removeFromFavorites(excursion: Excursion) {
        excursionInteractors.deleteFavorite.execute(excursion.id)
            .onEach {
                when (it) {
                    is DataState.Response -> when (it.uiComponent) {
                        is UIComponent.None -> {
                            Timber.d((it.uiComponent as UIComponent.None).message)
                        }
                        else -> {}
                    }
                    is DataState.Data -> updateFilterOptions(state.value.filterOptions)
                    is DataState.Loading -> updateProgressBarState(it.progressBarState)
                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Loads the selectable categories, features and regions, then applies the options through
     * updateFilterOptions, which loads the excursions.
     */
    private fun getFilterOptions() {
        if (state.value.networkState != NetworkState.Connected) {
            return
        }

        excursionInteractors.getFilterOptions.execute()
            .onEach { filterOptionsState ->
                when (filterOptionsState) {
                    is DataState.Response -> {
                        when (filterOptionsState.uiComponent) {
                            is UIComponent.None -> {
                                Timber.d((filterOptionsState.uiComponent as UIComponent.None).message)
                            }
                            else -> {}
                        }
                    }
                    is DataState.Data -> {
                        filterOptionsState.data?.let { filterOptions ->
                            state.update {
                                it.copy(
                                    filterOptions = it.filterOptions.copy(
                                        categories = filterOptions.categories,
                                        selectedCategoryIds =
                                            it.filterOptions.selectedCategoryIds.ifEmpty {
                                                // An empty selection becomes every selectable
                                                // category; an existing one, such as ["3"] from the
                                                // route, is kept.
                                                filterOptions.getSelectableCategories().map { it.id }
                                            },
                                        features = filterOptions.features,
                                        regions = filterOptions.regions,
                                    )
                                )
                            }
                        } ?: run {
                            // No data falls back to FilterOptions.emptyFilterOptions().
                            state.value = state.value.copy(
                                filterOptions = FilterOptions.emptyFilterOptions(),
                            )
                        }
                        // Runs in both branches and starts the excursion load.
                        updateFilterOptions(state.value.filterOptions)
                    }
                    is DataState.Loading -> updateProgressBarState(filterOptionsState.progressBarState)
                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The bar is recomputed because an open dialog hides it.
     */
    private fun toggleFilterDialogVisibility() {
        state.value = state.value.copy(
            isFilterDialogShowing = !state.value.isFilterDialogShowing,
        )
        updateFilterBarVisibility()
    }

    /**
     * Visible only when at least one feature is chosen, at least one category is chosen, fewer
     * categories are chosen than are selectable, and the dialog is closed. For example, 2 features
     * with 3 of 5 categories shows the bar; selecting all 5 hides it.
     */
    private fun updateFilterBarVisibility() {
        state.value = state.value.copy(
            isFilterBarVisible = calculateNumberOfFilters() > 0 &&
                    state.value.filterOptions.selectedCategoryIds.isNotEmpty() &&
                    state.value.filterOptions.selectedCategoryIds.size < state.value.filterOptions.getSelectableCategories().size &&
                    !state.value.isFilterDialogShowing,
        )
    }

    /**
     * Replaces the feature selection and recounts it without reloading; updateFilterOptions
     * reloads afterwards.
     */
    private fun updateSelectedFeatures(selectedFeatures: List<String>) {
        state.value = state.value.copy(
            filterOptions = state.value.filterOptions.copy(
                selectedFeatureIds = selectedFeatures,
            ),
            numberOfFilters = calculateNumberOfFilters(selectedFeatures),
        )
    }

    /**
     * Toggles one feature and reloads at once. For example, ["a"] toggled with "b" gives ["a","b"]
     * and numberOfFilters 2. The filter bar is not recomputed here.
     */
    private fun updateSelectedFeatures(feature: ExcursionFeature) {
        val features = state.value.filterOptions.selectedFeatureIds.toMutableList()
        if (features.contains(feature.id)) {
            features.remove(feature.id)
        } else {
            features.add(feature.id)
        }

        state.value = state.value.copy(
            filterOptions = state.value.filterOptions.copy(
                selectedFeatureIds = features,
            ),
            numberOfFilters = calculateNumberOfFilters(features),
        )

        filterExcursionsByCategoryOrFeature()
    }

    /**
     * Replaces the category selection only; numberOfFilters counts features, so it is left alone.
     */
    private fun updateSelectedCategories(selectedCategories: List<String>) {
        state.value = state.value.copy(
            filterOptions = state.value.filterOptions.copy(
                selectedCategoryIds = selectedCategories,
            ),
        )
    }

    /**
     * Toggles one category id and reloads at once, without recounting or recomputing the bar.
     */
    private fun updateSelectedCategories(category: ExcursionCategory) {
        val categories = state.value.filterOptions.selectedCategoryIds.toMutableList()
        if (categories.contains(category.id)) {
            categories.remove(category.id)
        } else {
            categories.add(category.id)
        }

        state.value = state.value.copy(
            filterOptions = state.value.filterOptions.copy(
                selectedCategoryIds = categories,
            ),
        )

        filterExcursionsByCategoryOrFeature()
    }

    /**
     * Counts selected feature ids only. With no argument, it reads them from the current state.
     */
    private fun calculateNumberOfFilters(selectedFeatures: List<String>? = null): Int {
        return selectedFeatures?.size ?: state.value.filterOptions.selectedFeatureIds.size
    }

    /**
     * Stores the camera reported by the map as is, including its isUserAction value.
     */
    private fun updateLatLngBounds(cameraPosition: MapCameraPosition) {
        Timber.d("onCameraMoved: $cameraPosition - selectedExcursion: ${state.value.selectedExcursion?.title}")
        state.update {
            it.copy(
                cameraPosition = cameraPosition
            )
        }
    }

    /**
     * Looks the id up in the full `excursions` list; an unknown id changes nothing and the camera
     * is not moved.
     */
    private fun onClusterItemClicked(excusionId: Int) {
        Timber.v("onClusterItemClicked: $excusionId")
        val excursion = state.value.excursions.find { it.id == excusionId }
        excursion?.let {
            state.update {
                it.copy(selectedExcursion = excursion)
            }
        }
    }

    /**
     * Switches to the map, centres on the excursion at zoom 16 as a user action, and selects it.
     */
    private fun zoomToExcursion(excursion: Excursion) {
        Timber.d("zoom to excursion: ${excursion.title} -> ${excursion.lat}:${excursion.lng}")
        state.value = state.value.copy(
            displayState = ExcursionDisplayState.ShowMap,
            cameraPosition = state.value.cameraPosition.copy(
                center = LatLng(excursion.lat, excursion.lng),
                zoomLevel = 16f,
                isUserAction = true,
            ),
            selectedExcursion = excursion
        )
        Timber.d("SelectedState after: ${state.value.selectedExcursion?.title}")
    }

    private fun hideGpsDisabledDialog() {
        state.update {
            it.copy(isGpsDisabledDialogShowing = false)
        }
    }

    /**
     * moveMap chooses between zooming to the excursion and only marking it as selected.
     */
    private fun onExcursionSelected(excursion: Excursion, moveMap: Boolean) {
        Timber.d("onExcursionSelected: ${excursion.title} - moveMap: $moveMap")
        if (moveMap) {
            zoomToExcursion(excursion)
        } else {
            state.update {
                it.copy(selectedExcursion = excursion)
            }
        }
    }

    /**
     * The only caller of loadGeoPosition here.
     */
    private fun onGpsPermissionGranted() {
        loadGeoPosition()
    }

    private fun onGpsPermissionDenied(permanent: Boolean) {
        state.value = state.value.copy(gpsPermissionDeniedPermanently = permanent)
    }

    /**
     * Each Loading emission adds one and any other value subtracts one; the bar shows Loading
     * while the count is above 0. For example, two loads give 2, and the first finishing leaves 1,
     * still Loading. This holds only while every flow pairs each Loading with one later
     * non-Loading emission.
     */
    private fun updateProgressBarState(loadingState: ProgressBarState){
        if(loadingState == ProgressBarState.Loading){
            loadingCount++
        }
        else {
            loadingCount--
        }
        state.update {
            it.copy(progressBarState = if(loadingCount > 0) ProgressBarState.Loading
                else ProgressBarState.Idle)
        }
    }
}
