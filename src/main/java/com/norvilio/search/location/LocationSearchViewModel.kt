/*
 * Drives a location search screen from a single state flow. Each edit writes the new search string
 * into that flow. A pipeline watching the flow's search string debounces changes and runs a
 * places-suggestion query, whose results and loading state are written back into the same flow.
 * Choosing a suggestion fetches the full place and hands it to the caller's callback. The route
 * argument sets which location type is searched.
 */
package com.norvilio.search.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.norvilio.core.DataState
import com.norvilio.core.LocationType
import com.norvilio.core.UIComponent
import com.norvilio.navigation.RouteNew
import com.norvilio.search.SearchInteractors
import com.norvilio.search.location.domain.Location
import com.norvilio.search.location.domain.PlaceSuggestion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

@OptIn(FlowPreview::class)
@HiltViewModel
class LocationSearchViewModel
@Inject
constructor(
    private val savedStateHandle: SavedStateHandle,
    private val searchInteractors: SearchInteractors,
): ViewModel() {
    // Besides holding screen state, this flow feeds the search pipeline in init, so every write
    // here passes through its search-string filter.
    val state: MutableStateFlow<LocationSearchScreenDataState> = MutableStateFlow(LocationSearchScreenDataState())

    private var searchJob: Job? = null

    init {
        // Only the search string is taken from each state, so writes to results or progress repeat
        // the string and distinctUntilChanged drops them; debounce then waits for 500 ms of quiet,
        // so typing "par" quickly runs one search, not three.
        SearchStringFlow(state)
            .distinctUntilChanged()
            .debounce(500)
            .onEach {
                Timber.d("search for: ${it}")
                executeSearch()
            }
            .launchIn(viewModelScope)

        // The type update below leaves the search string unchanged, so it starts no search.
        val args = savedStateHandle.toRoute<RouteNew.LocationSearch>()
        state.update {
            it.copy(
                searchType = LocationType.getLocationSearchtypeByKey(args.type)
            )
        }
    }

    fun onTriggerEvent(event: LocationSearchScreenEvents) {
        when (event) {
            is LocationSearchScreenEvents.UpdateSearchString -> updateSearchString(event.searchValue)
            is LocationSearchScreenEvents.OnSearchItemSelected -> fetchPlace(
                event.placeSuggestion,
                event.onPlaceFetched
            )
        }
    }

    // Clearing searchDispatched marks shown results as stale until the debounced search for this
    // value delivers data.
    private fun updateSearchString(value: String) {
        state.value = state.value.copy(
            searchString = value,
            searchDispatched = false
        )
    }

    fun executeSearch() {
        // Each query gets a fresh session token. The previous job is cancelled first, so results
        // for an older string cannot arrive later and overwrite newer ones.
        val sessionToken = AutocompleteSessionToken.newInstance()
        searchJob?.cancel()
        searchJob = searchInteractors.getPlacesSuggestions.execute(
            query = state.value.searchString,
            token = sessionToken
        ).onEach { dataState ->
            when (dataState) {
                is DataState.Data -> {
                    // searchDispatched stays true until the next edit clears it in
                    // updateSearchString.
                    state.value = state.value.copy(
                        searchResult = dataState.data,
                        searchDispatched = true
                    )
                }

                is DataState.Loading -> {
                    state.value = state.value.copy(
                        progressBarState = dataState.progressBarState
                    )
                }

                is DataState.Response -> {
                    // Only responses carrying UIComponent.None are logged; other components and
                    // other DataState kinds are ignored.
                    if (dataState.uiComponent is UIComponent.None) {
                        Timber.d((dataState.uiComponent as UIComponent.None).message)
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    // Not tied to searchJob, so a new search does not cancel it; it shares the progressBarState
    // field with the suggestion query.
    private fun fetchPlace(
        placeSuggestion: PlaceSuggestion,
        onPlaceFetched: (Location) -> Unit
    ) {
        searchInteractors.getPlace.execute(
            placeId = placeSuggestion.id
        ).onEach { dataState ->
            when (dataState) {
                is DataState.Data -> {
                    // A null place produces no callback at all.
                    if (dataState.data != null) {
                        onPlaceFetched(dataState.data!!)
                    }
                }
                is DataState.Loading -> {
                    state.value = state.value.copy(
                        progressBarState = dataState.progressBarState
                    )
                }
                is DataState.Response -> {
                    if (dataState.uiComponent is UIComponent.None) {
                        Timber.d((dataState.uiComponent as UIComponent.None).message)
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
