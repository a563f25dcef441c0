/*
 * Backs an excursion list and map screen: screen actions arrive through onEvent and mostly change
 * uiState, the search and sort inputs, or the filter store. The excursions list is combined with a
 * debounced search query, the sort option and a location to build filteredData. dataState then
 * merges uiState, filteredData, the raw query, trip settings and both filter states into one
 * ExcursionDataState for the UI. Filter edits go to a session held in mapState, which is created
 * by ToggleFilter and either committed by ExcursionFilterDismiss or dropped. One-off results such
 * as a login prompt are posted to messageState.
 */
package app.actions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.analytics.TrackingListener
import app.auth.AppComponent
import app.content.ExcursionFilter
import app.content.Idle
import app.content.KeyValueCache
import app.content.Loading
import app.content.LoadingState
import app.content.LocationRepository
import app.content.NetworkState
import app.content.SelectedStaysFlag
import app.content.SortKind
import app.content.TripFeatureFlag
import app.core.TaggedHolder
import app.excursion.ExcursionInteractors
import app.excursions.domain.Excursion
import app.filter.TripSelection
import app.filter.TripFilterOptions
import app.filter2.FilterStateHolder
import app.filter2.FilterStore
import app.location.DefaultLocationCallback
import app.logger.Logger2
import app.map.cluster.MapCameraPosition
import app.messages.AuthState
import app.messages.BackEvent
import app.navigation.route.ExcursionsRoute
import app.navigation3.NavigationRulesLambda
import app.logger.TrackingEvent
import app.trips.TripRepository
import checkout.ui.NavigationLambda
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.norvilio.core.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExcursionViewModel(
    savedStateHandle: SavedStateHandle,
    val excursionInteractors: ExcursionInteractors,
    val getLastKnownLocation: LocationRepository,
    getTripFeatureFlag: TripFeatureFlag,
    getSelectedStaysFlag: SelectedStaysFlag,
    getToken: AppComponent,
    val tripRepository: TripRepository,
) : ViewModel(), TrackingListener {

    /**
     * Counts loads that are still running, so several overlapping loads show one Loading state
     * until the last one ends.
     */
    var loadingCount = 0
    val tracker = TaggedHolder(5)

    /**
     * Holds the committed filter selection; its sessions are created, edited and then committed to
     * change that selection.
     */
    val stateHolder = FilterStore(
        excursionInteractors.getFilterOptions,
        getTripFeatureFlag,
        getSelectedStaysFlag,
        viewModelScope
    )

    /**
     * Filter session opened by ToggleFilter; null means no filter editing is in progress, and the
     * UPDATE_ filter events below do nothing then.
     */
    val mapState = MutableStateFlow<FilterStateHolder?>(null)

    /**
     * Pairs each committed filter state with the open session's state; flatMapLatest switches to a
     * new session's flow and emits null once the session is cleared.
     */
    val combinedFlow =
        combine(
            stateHolder.stateFlow.asStateFlow().onEach(FilterStateObserver(this)),
            mapState.flatMapLatest { it?.stateFlow ?: flowOf(null) },
            ::Pair
        )

    /**
     * The search query reaches filteredData only after 500 ms without a new value, so typing does
     * not refilter on every key, while dataState also receives it undebounced.
     */
    val searchQuery = MutableStateFlow("")
    val sortOption = MutableStateFlow<ExcursionFilter?>(null)
    val filter = MutableStateFlow<LatLng?>(null)

    /**
     * combine waits for every source, and the debounced query emits its first value only after 500
     * ms, so the first filtered list arrives after that delay.
     */
    val excursions = MutableStateFlow<List<Excursion>>(emptyList())
    val filteredData =
        combine(
            excursions,
            searchQuery.debounce(500L),
            sortOption,
            filter,
            ::createFilteredData
        )

    /**
     * State this class owns directly; dataState derives the full UI state from it plus the other
     * flows.
     */
    val uiState =
        MutableStateFlow(
            ExcursionDataStateTemp(
                Idle,
                ListMode,
                MapCameraPosition(
                    LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0)),
                    LatLng(48.2035, 15.6382),
                    10.0f,
                    true
                ),
                true,
                null,
                0,
                false,
                false,
                KeyValueCache(ArrayList()),
                NetworkState.Online,
                false,
                false,
                false,
                false
            )
        )
    /**
     * Lazily starts collecting on the first subscriber and then keeps running in viewModelScope;
     * the value given here is shown until the first combined emission.
     */
    val dataState = combine(
        uiState,
        filteredData,
        searchQuery,
        tripRepository.settingsDataState.asStateFlow(),
        combinedFlow,
        ::createExcursionDataState
    ).stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ExcursionDataState(
            Idle,
            ListMode,
            emptyList(),
            MapCameraPosition(
                LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0)),
                LatLng(48.2035, 15.6382),
                10.0f,
                true
            ),
            null,
            true,
            emptyList(),
            emptyList(),
            null,
            TripSelection(
                emptyList(),
                emptySet(),
                emptyList(),
                emptySet(),
                emptyList(),
                emptySet(),
                null,
                null,
                false,
                true,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                TripFilterOptions(false)
            ),
            null,
            0,
            false,
            false,
            "",
            null,
            KeyValueCache(ArrayList()),
            NetworkState.Online,
            false,
            false,
            false,
            false,
            false
        )
    )

    /**
     * Compose state for one-off messages, such as AuthState when a favorite needs a login or
     * BackEvent after a save request.
     */
    val messageState = mutableStateOf<Any?>(null)

    /**
     * Excursion id taken from the navigation route; set only in init.
     */
    var selectedId: Int? = null

    /**
     * Reads the route arguments once: a category id starts a load, and an excursion id records the
     * selection and opens the map view.
     */
    init {
        // Each value from this flow is passed to SendFavoriteLambda for as long as viewModelScope
        // is active.
        getToken()
            .onEach(SendFavoriteLambda(this))
            .launchIn(viewModelScope)

        val args = savedStateHandle.toRoute<ExcursionsRoute>()

        args.categoryId?.toInt()?.let {
            viewModelScope.launch(block = LoadExcursionCoroutine(this, it))
        }

        args.excursionId?.toInt()?.let {
            selectedId = it
            uiState.update { state ->
                state.copy(viewMode = MapMode)
            }
        }
    }

    /**
     * Example: two loads start (count 2), one ends (count 1, still Loading), the second ends
     * (count 0, Idle).
     */
    fun updateLoadingCount(state: LoadingState) {
        if (state == Loading) {
            loadingCount++
        } else {
            loadingCount--
        }
        uiState.update {
            it.copy(loadingState = if (loadingCount > 0) Loading else Idle)
        }
    }

    /**
     * Every call starts a separate collection of location values, each passed with the given
     * callback to DispatchLambda until viewModelScope ends.
     */
    fun collectLocationUpdates(function: (Any?) -> Unit) {
        getLastKnownLocation()
            .onEach(DispatchLambda(this, DefaultLocationCallback(22), function))
            .launchIn(viewModelScope)
    }

    /**
     * With focus the map is moved to the excursion as well; without it only the selected excursion
     * changes.
     */
    fun selectExcursion(
        excursion: Excursion,
        focus: Boolean
    ) {

        Logger2.instance.debug()

        if (focus) {
            focusExcursion(excursion)
        } else {
            uiState.update {
                it.copy(excursion = excursion)
            }
        }
    }

    /**
     * Dispatches each screen action to the matching state change; most cases finish synchronously,
     * while favorites, trips and location start coroutines in viewModelScope.
     */
    fun onEvent(event: Action) {
        when (event) {

            is NetworkChanged -> {
                val state = event.state

                // The new network state is stored before any other check.
                uiState.update {
                    it.copy(networkState = state)
                }

                if (state == NetworkState.Offline && uiState.value.networkState != NetworkState.Offline) {
                    uiState.value.networkState == NetworkState.Offline
                }
            }

            CheckNetworkState -> {
                uiState.value.networkState == NetworkState.Offline
            }

            CheckFilterExpiry -> {
                // Recreate the trip filter once its timestamp is more than ten minutes old
                val timestamp = stateHolder.stateFlow.value.tripFilter.timestamp

                // Without a timestamp there is nothing to expire, and the filter stays as it is.
                if (timestamp != null) {
                    val instant = timestamp.plusMinutes(10)

                    if (instant != null && instant.isBeforeNow) {
                        stateHolder.createSession(NavigationRulesLambda(14)).commit()
                    }
                }
            }

            ScreenPaused -> Unit

            // Any exception from refresh is only logged, leaving uiState unchanged.
            RefreshFilterOptions -> try {
                val filterOptions = uiState.value.selectedFilterOptions
                filterOptions.refresh()

                // A StateFlow does not emit a value equal to its current one, so a fresh empty
                // cache is stored first to make the second assignment a new value that collectors
                // receive.
                uiState.value = uiState.value.copy(selectedFilterOptions = KeyValueCache(ArrayList()))
                uiState.value = uiState.value.copy(selectedFilterOptions = filterOptions)
            } catch (e: Exception) {
                Logger2.instance.debug()
            }

            is ChangeViewMode -> {
                uiState.update {
                    it.copy(viewMode = event.mode)
                }
            }

            DismissHint -> {
                uiState.update {
                    it.copy(isHintVisible = false)
                }
            }

            is ChangedFlag -> {
                uiState.update {
                    it.copy(searchStarted = event.started)
                }
            }

            is UpdateSearchString -> {
                searchQuery.update { event.searchValue }
            }

            is UpdateSortOption -> {
                // The sort option is stored first, so a distance sort takes effect even if
                // location updates cannot start.
                sortOption.update { event.option }

                // Only distance sorting needs the device location; a missing permission surfaces
                // as a SecurityException and is ignored.
                if (event.option.kind == SortKind.DISTANCE) {
                    try {
                        collectLocationUpdates(ViewModelActionLambda(this, 0))
                    } catch (e: SecurityException) {
                        // Location permission not granted
                    }
                }
            }

            is HandleOnFavoriteClick -> {

                val excursion: Excursion = event.excursion

                // Logged-out users get an AuthState message instead of a favorite change.
                if (uiState.value.isUserLoggedIn) {
                    // The current flag decides the call: a favorite is removed and any other
                    // excursion is added, with each result handled by its own lambda.
                    if (excursion.isFavorite) {
                        excursionInteractors.deleteFavorite(excursion.id)
                            .onEach(HandleLambda(this))
                            .launchIn(viewModelScope)
                    } else {
                        excursionInteractors.addFavorite(excursion.id)
                            .onEach(ProcessLambda(this))
                            .launchIn(viewModelScope)
                    }
                } else {
                    messageState.value = AuthState
                }
            }

            ToggleFilter -> {
                mapState.update {
                    // Toggles the session: an open one is dropped without commit, otherwise a new
                    // session is created from the store.
                    if (it != null) null else stateHolder.createSession(NavigationRulesLambda(13))
                }
            }

            is OnMapMoved -> {
                Logger2.instance.debug()

                uiState.update { it.copy(cameraPosition = event.cameraPosition) }
            }

            // Both resets build a session and commit it at once, so the store changes without an
            // open filter dialog.
            ResetTripFilter -> {
                stateHolder.createSession(NavigationLambda(5)).commit()
            }

            ResetAllFilters -> {
                stateHolder.createSession(NavigationLambda(4)).commit()
            }

            is OnScrollCompleted -> {
                Logger2.instance.debug()

                uiState.update { it.copy(excursion = event.excursion) }
            }

            is ZoomToExcursion -> {

                Logger2.instance.info()

                // Looks up by id in the unfiltered list; an unknown id leaves the selection as it
                // is.
                val excursion = excursions.value.find { it.id == event.excursionIndex }

                if (excursion != null) {
                    uiState.update {
                        it.copy(excursion = excursion)
                    }
                }
            }

            is DismissInfo -> {
                uiState.update {
                    it.copy(isInfoVisible = false)
                }
            }

            is ShowTripAdditionalInfo -> {
                // Only marks the excursion as selected and keeps the camera where it is.
                selectExcursion(event.excursion, false)
            }

            is ShowTripEvent -> {
                // Moves the map to the excursion at street zoom and switches to map mode.
                focusExcursion(event.excursion)
            }

            is FilterAction -> {
                uiState.update {
                    it.copy(isSortFilterVisible = event.checked)
                }
            }

            is UpdateTripTime -> {
                collectLocationUpdates(ViewModelActionLambda(this, 2))
            }

            is FetchTrips -> {
                val selection = stateHolder.stateFlow.value
                val tripFilter = selection.tripFilter
                val origin = tripFilter.origin

                // Trips load only when the user is logged in, the trip feature is on, the trip
                // filter is active and has an origin; otherwise the event does nothing.
                if (uiState.value.isUserLoggedIn && selection.isTripFeatureEnabled && tripFilter.isActive && origin != null) {
                    viewModelScope.launch(block = LoadTripsCoroutine(this, event.ids))
                }
            }

            is UpdateSelectedCategories -> {
                // These edits change only the open session; the committed filter is unchanged
                // until the session is committed.
                mapState.value?.toggleCategory(event.category.id)
            }

            is UpdateSelectedFeature -> {
                mapState.value?.toggleFeature(event.feature.id)
            }

            is CloseFilter -> {
                // Drops the session without committing, discarding its edits.
                mapState.update { null }
            }

            is UpdateBookmarkedActivitiesChecked -> {
                mapState.value?.setBookmarkedActivities(event.checked)
            }

            is UpdateShowTripsChecked -> {
                mapState.value?.setShowTrips(event.checked)
            }

            is UpdateMaxDuration -> {
                mapState.value?.setMaxDuration(event.duration)
            }

            is UpdateMaxSteps -> {
                mapState.value?.setMaxSteps(event.steps)
            }

            is UpdateVisitTimeChecked -> {
                mapState.value?.setVisitTime(event.checked, event.time)
            }

            is UpdateTripOriginAction -> {
                mapState.value?.setTripOrigin(event.origin)
            }

            is UpdateNotVisitedActivitiesChecked -> {
                mapState.value?.setNotVisitedActivities(event.checked)
            }

            is UpdateOnlineBookableChecked -> {
                mapState.value?.setOnlineBookable(event.checked)
            }

            is UpdateOpenFrom -> {
                mapState.value?.setOpenFrom(event.from)
            }

            is UpdateOpenTodayChecked -> {
                mapState.value?.setOpenToday(event.checked)
            }

            is UpdateOpenUntil -> {
                mapState.value?.setOpenUntil(event.until)
            }

            is UpdateSelectedRegionAction -> {
                mapState.value?.toggleRegion(event.region.id)
            }

            is UpdateShowSelectedChecked -> {
                mapState.value?.setShowSelected(event.checked)
            }

            is UpdateShowOpenChecked -> {
                mapState.value?.setShowOpen(event.checked)
            }

            is UpdateWeekendChecked -> {
                mapState.value?.setWeekend(event.checked)
            }

            is ShowTripDialog -> {
                try {
                    collectLocationUpdates(ViewModelActionLambda(this, 1))
                } catch (e: SecurityException) {
                    // Location permission not granted
                }
            }

            ExcursionFilterDismiss -> {
                // getAndUpdate clears the session and returns it in one step, so a given session
                // is committed at most once even if dismiss arrives twice.
                mapState.getAndUpdate { null }?.commit()
            }

            ResetFilterOptions -> {
                // Resets only the open session's values; they reach the store when the session is
                // committed.
                mapState.value?.reset()
            }

            ExcursionFilterClear -> {
                setDialogVisible(false)
            }

            ExcursionSaveRequest -> {
                // Posts a navigation message and then hides the purchase settings dialog.
                messageState.value = BackEvent("https://tickets.example/api/v1/\u00f6ffi-anreise")
                setDialogVisible(false)
            }

            ExcursionDismissRequest -> {
                setDialogVisible(true)
            }
        }
    }

    /**
     * Shared by the three dialog events to switch the purchase settings flag.
     */
    fun setDialogVisible(visible: Boolean) {
        uiState.update {
            it.copy(isPurchaseSettingsVisible = visible)
        }
    }

    /**
     * Changes the view mode, camera and selection in one atomic step, so observers never see the
     * map move without the matching selection.
     */
    fun focusExcursion(excursion: Excursion) {

        Logger2.instance.debug()
        // Zoom used when centering on one excursion; the camera bounds and other fields keep their
        // current values.
        val defaultZoom = 16.0f
        var value: ExcursionDataStateTemp
        // compareAndSet fails if another thread changed uiState after it was read, and the loop
        // then rereads it and builds the copy again, so no concurrent update is lost.
        do {
            value = uiState.value

        } while (!uiState.compareAndSet(value, value.copy(
            viewMode = MapMode,
            cameraPosition = value.cameraPosition.copy(target = LatLng(excursion.lat, excursion.lng), zoom = defaultZoom),
            excursion = excursion,
        )))

        Logger2.instance.debug()
    }

    /**
     * Both tracking calls are passed straight to tracker.
     */
    override fun trackEvent(trackingEvent: TrackingEvent) {
        tracker.trackEvent(trackingEvent)
    }

    override fun trackScreen(trackingScreen: TrackingScreen) {
        tracker.trackScreen(trackingScreen)
    }
}
