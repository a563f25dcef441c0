/*
 * Holds the search screen's state and turns UI events into state changes, searches and one-off
 * navigation events. Typed text updates `state` at once and also goes through `query`, which is
 * debounced before SearchQueryCollector receives it. runSearch reads the current search string
 * from `state` and passes each result to UiEventCollector. Shop page selections check the
 * repository's purchase details, refresh them through loadAccess when they are null, and then emit
 * a navigation event on `events`.
 */
package app.search

import app.analytics.TrackingListener
import app.content.LoadResult
import app.content.LoadingState
import app.core.TaggedHolder
import app.dispatch.GiftRepository
import app.flow2.TripLoadingFlowCollector
import app.logger.TrackingEvent
import app.ui.searchtoolbar.MapInteractors
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.core.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.event.CardContainer

class SearchViewModel(
    searchInteractors: MapInteractors,
    shopRepository: GiftRepository
) : ViewModel(), TrackingListener {

    private val searchInteractors: MapInteractors = searchInteractors
    private val shopRepository: GiftRepository = shopRepository

    private val tracker2 = TaggedHolder(5)

    /**
     * Single screen state; every change goes through copy, so fields not named in a copy keep
     * their values.
     */
    val state =
        MutableStateFlow(ExcursionSearchScreenState(LoadingState.Idle,"", null, true))

    /**
     * Only UpdateSearchString writes this, so only text edits restart the debounce; loading
     * updates to `state` do not.
     */
    private val query = MutableStateFlow("")
    /**
     * With default settings there is no replay, so an event emitted while nothing collects is
     * dropped.
     */
    val events = MutableSharedFlow<Any>()

    init {
        // Debounce query changes before handling them
        query
            .debounce(500)
            .onEach {
                SearchQueryCollector(this@SearchViewModel).emit(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Shows Loading while refreshState runs and always returns to Idle; the result is true on
     * success and false if any Exception is thrown.
     */
    private suspend fun loadAccess() : Boolean {
        return try {
            // Set loading state
            state.update { curState ->
                curState.copy (
                    resultsState = LoadingState.Loading
                )
            }
            // Load data
            this@SearchViewModel.let { shopRepository.refreshState() }
            // Reset loading state
            state.update { curState ->
                curState.copy (
                    resultsState = LoadingState.Idle
                )
            }
            true
        } catch (e: Exception) {
            state.update { curState ->
                curState.copy (
                    resultsState = LoadingState.Idle
                )
            }
            false
        }
    }
    /**
     * The search string is read once per call, so edits made after the call do not change this
     * run; each call starts its own collection in viewModelScope.
     */
    fun runSearch() {
        val places = searchInteractors.placesRepository
        val searchQuery = state.value.searchString

        flow {
            TripLoadingFlowCollector(searchQuery, places).collect(this)
        }.onEach {
            // The type argument is not checked at runtime; an element that is not a LoadResult at
            // all fails the cast.
            @Suppress("UNCHECKED_CAST")
            UiEventCollector(this@SearchViewModel).collect(it as LoadResult<SearchResult?>)
        }.launchIn(viewModelScope)
    }

    fun onEvent(event: CardContainer) {
        when (event) {
            is UpdateSearchString -> {
                val searchValue = event.searchValue
                // Any edit clears searchDispatched, so the screen treats the new text as not yet
                // searched.
                state.value = state.value.copy(searchString = searchValue, searchDispatched = false)
                query.value = searchValue
            }

            is OnExcursionSearchItemSelected ->
                viewModelScope.launch {
                    // Launched because emitting is a suspend call and onEvent is not.
                    ExcursionDetailEmitter(this@SearchViewModel, event).emit()
                }

            is OnPageSearchItemSelected -> {
                viewModelScope.launch {
                    // Known shop paths pick a fixed event; any other uri is opened in a web view.
                    when (event.item.uri) {
                        "/shop/card-verlaengern" -> {
                            // If details are already present, no refresh runs and FormUiState is
                            // emitted at once.
                            if (shopRepository.extendDetails.purchases() == null) {
                                // A failed refresh is tried once more before falling back to the
                                // shop.
                                if (!this@SearchViewModel.let { loadAccess() }) {
                                    val res = this@SearchViewModel.let { loadAccess() }
                                    if (res) {
                                        events.emit(FormUiState)
                                    } else {
                                        events.emit(Composer)
                                    }
                                } else {
                                    events.emit(FormUiState)
                                }
                            } else events.emit(FormUiState)
                        }

                        "/shop/card-kaufen" -> {
                            // Unlike the path above, a failed refresh here is not retried; one
                            // failure leads straight to Composer.
                            if (shopRepository.buyDetails.purchases() == null) {
                                if (this@SearchViewModel.let { loadAccess() }) {
                                    events.emit(CardEvent)
                                } else {
                                    events.emit(Composer)
                                }
                            } else {
                                events.emit(CardEvent)
                            }
                        }

                        "/shop" -> events.emit(Composer)
                        else -> events.emit(OpenWebView(url = event.item.uri))
                    }
                }
            }
        }
    }

    /**
     * Both tracking calls are passed unchanged to tracker2.
     */
    override fun trackEvent(trackingEvent: TrackingEvent) { tracker2.trackEvent(trackingEvent) }
    override fun trackScreen(trackingScreen: TrackingScreen) { tracker2.trackScreen(trackingScreen) }
}
