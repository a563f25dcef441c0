/*
 * Drives an excursion search screen: typed text goes into the screen state and into a debounced
 * flow, and 500 ms after the last change the search interactor runs for the current term. Its
 * loading, data and response results are folded into the observable state. Selecting a result
 * becomes a one-shot side effect: excursions open a detail URL, three shop paths open shop screens
 * (loading shop content first when the repository holds no state for them), and any other page
 * opens in a web view. Tracking calls are forwarded to a delegate.
 */
package com.norvilio.search.excursion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.core.Urls
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.search.SearchInteractors
import com.norvilio.shop.repo.ShopRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ExcursionSearchScreenViewModel @Inject constructor(
    private val searchInteractors: SearchInteractors,
    private val shopRepository: ShopRepository
) : ViewModel(), Trackable {

    private val trackableDelegate = TrackableImpl()

    /**
     * Single observable screen state, changed only by copying, so each field (term, dispatched
     * flag, progress, result) is replaced without touching the others.
     */
    val state: MutableStateFlow<ExcursionSearchScreenDataState> =
        MutableStateFlow(ExcursionSearchScreenDataState())

    /**
     * Kept apart from state so the debounce reacts only to term changes, not to progress or result
     * updates. A MutableStateFlow skips a value equal to the current one, so setting the same term
     * again starts no new search.
     */
    private val searchString = MutableStateFlow("")
    /**
     * Handle on the collection of the latest search, so a newer search can cancel it before it
     * writes stale results into state.
     */
    private var searchJob: Job? = null
    /**
     * No replay and no buffer: while nothing collects, an emitted effect is dropped, and a
     * collector added later does not receive it.
     */
    val sideEffects = MutableSharedFlow<ExcursionSearchScreenSideEffect>()


    init {
        // The initial empty string is emitted too, so a search with an empty query runs about 500
        // ms after creation. Typing "a" then "ab" within 500 ms runs only one search, for "ab".
        searchString.debounce(500).onEach {
            Timber.d("search for: ${it}")
        executeSearch()
        }.launchIn(viewModelScope)
    }


    fun onTriggerEvent(event: ExcursionSearchScreenEvents) {
        when (event) {
            is ExcursionSearchScreenEvents.UpdateSearchString -> {
                updateSearchString(event.searchValue)
            }
            is ExcursionSearchScreenEvents.OnExcursionSearchItemSelected -> {
                // emit is a suspending call and this handler is not, so each effect is sent from a
                // coroutine in viewModelScope.
                viewModelScope.launch {
                    sideEffects.emit(
                        ExcursionSearchScreenSideEffect.OpenExcursionDetail(
                            Urls.getDetailUrl(event.item.uri), event.item.title
                        )
                    )
                }
            }
            is ExcursionSearchScreenEvents.OnPageSearchItemSelected -> {
                viewModelScope.launch {
                    val url = event.item.uri

                    when (url) {
                        "/shop" -> {
                            sideEffects.emit(
                                ExcursionSearchScreenSideEffect.OpenShop
                            )
                        }
                        "/shop/card-kaufen" -> {

                            // With no buy-screen state in the repository, shop content is loaded
                            // first. A failed load falls back to the general shop screen instead
                            // of the buy screen.
                            if (shopRepository.shopNewBuyScreenState.value == null) {
                                val success = loadShopPage()
                                if (success) {
                                    sideEffects.emit(
                                        ExcursionSearchScreenSideEffect.OpenShopNewBuy
                                    )
                                } else {
                                    sideEffects.emit(
                                        ExcursionSearchScreenSideEffect.OpenShop
                                    )
                                }
                            } else {
                                sideEffects.emit(
                                    ExcursionSearchScreenSideEffect.OpenShopNewBuy
                                )
                            }

                        }
                        "/shop/card-verlaengern" -> {
                            if (shopRepository.shopRenewScreenState.value == null) {
                                var success = loadShopPage()

                                // A successful first load opens the renew screen; a failed one is tried once more, then falls back to the shop
                                if(success){
                                    sideEffects.emit(
                                        ExcursionSearchScreenSideEffect.OpenShopRenew
                                    )

                                } else {
                                    success = loadShopPage()
                                    if (success){
                                    sideEffects.emit(
                                        ExcursionSearchScreenSideEffect.OpenShopRenew
                                    )
                                    } else {
                                        sideEffects.emit(
                                            ExcursionSearchScreenSideEffect.OpenShop
                                        )
                                    }

                                }
                            } else {
                                sideEffects.emit(
                                    ExcursionSearchScreenSideEffect.OpenShopRenew
                                )
                            }
                        }
                        // all other pages open in a web view
                        else -> {
                            sideEffects.emit(ExcursionSearchScreenSideEffect.OpenWebView(event.item.uri))

                        }
                    }

                }
            }
        }
    }


    /**
     * Shows the loading progress while the repository refreshes shop content and resets it to Idle
     * on both paths. It returns true only when updateShopContent completes without throwing; it
     * does not check whether any screen state became non-null.
     */
    internal suspend fun loadShopPage(): Boolean {
        return try {
            state.update { it.copy(progressBarState = ProgressBarState.Loading) }
            shopRepository.updateShopContent()
            state.update { it.copy(progressBarState = ProgressBarState.Idle) }
            true
        } catch (e: Exception) {
            state.update { it.copy(progressBarState = ProgressBarState.Idle) }
            false
        }
    }

    private fun updateSearchString(value: String) {
        // The state is written before the flow because executeSearch reads the term from
        // state.value rather than from the debounced value. searchDispatched stays false until a Data
        // result for the new term arrives.
        state.value = state.value.copy(searchString = value, searchDispatched = false)
        searchString.value = value
    }


    /**
     * Cancels any running search before starting the new one. The query is read from state.value
     * when this is called, which is why updateSearchString writes state before the debounced flow.
     */
    fun executeSearch() {
        searchJob?.cancel()
        searchJob = searchInteractors.getExcursionSearchResults
            .execute(
                query = state.value.searchString
            ).onEach { dataState ->
                when (dataState) {
                    is DataState.Loading -> {
                        // Loading only changes the progress bar; the previous result stays visible
                        // until new data arrives.
                        state.value =
                            state.value.copy(progressBarState = dataState.progressBarState)
                    }
                    is DataState.Data -> {
                        // Setting searchDispatched lets the UI tell an answered search for the
                        // current term, even one with an empty result, from one still pending.
                        state.value = state.value.copy(
                            searchResult = dataState.data,
                            searchDispatched = true
                        )
                        Timber.d("recieved ${dataState.data?.activities?.size} activities and ${dataState.data?.pages?.size} pages")
                    }
                    is DataState.Response -> {
                        // Only messages carried by UIComponent.None are logged; every other UI
                        // component is ignored here and never reaches the state or side effects.
                        when (val uiComponent = dataState.uiComponent) {
                            is UIComponent.None -> {
                                Timber.d(uiComponent.message )

                            }
                            else -> {

                            }
                        }
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Both tracking methods pass straight through to the TrackableImpl held by this view model.
     */
    override fun trackEvent(trackingEvent: TrackingEvent) {
        trackableDelegate.trackEvent(trackingEvent)
    }

    override fun trackScreen(trackingScreen: TrackingScreen) {
        trackableDelegate.trackScreen(trackingScreen)
    }
}
