/*
 * Holds the shop overview screen's state by merging a progress flag, an error flag and the
 * repository's overview data into one StateFlow for the UI to collect. The UI sends events to
 * onViewEvent, and a refresh launches a coroutine in viewModelScope that sets both flags around a
 * call to the repository. The data itself reaches the screen through the repository's own flow.
 * The combined state re-emits whenever any of the three sources changes.
 */
package com.norvilio.shop.ui.overview.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.core.ProgressBarState
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.shop.domain.ShopOverviewScreenData
import com.norvilio.shop.repo.ShopRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ShopOverviewViewModel @Inject constructor(
    private val shopRepository: ShopRepository
) : ViewModel(), Trackable by TrackableImpl() {
    val loading = MutableStateFlow<ProgressBarState>(ProgressBarState.Idle)
    val loadingError = MutableStateFlow(false)

    /**
     * Sharing starts with the first collector and then runs until viewModelScope ends. The initial
     * value is built from the three sources' current values, so a collector sees real data before
     * combine first emits.
     */
    val state: StateFlow<ShopOverviewScreenState> = combine(
        loading,
        shopRepository.shopOverviewScreenState,
        loadingError
    ) { state, data, error ->
        createShopOverviewScreenState(state, data, error)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = createShopOverviewScreenState(
            loading = loading.value,
            data = shopRepository.shopOverviewScreenState.value,
            loadingError = loadingError.value
        )
    )

    fun onViewEvent(event: ShopOverviewViewEvents) {
        when (event) {
            ShopOverviewViewEvents.RefreshShopOverviewItems -> fetchItems()
        }
    }

    private fun fetchItems() {
        viewModelScope.launch {
            loading.value = ProgressBarState.Loading
            try {
                // Clearing the flag before the call hides an earlier failure while a retry is in
                // progress.
                loadingError.value = false
                shopRepository.updateShopContent()
            } catch (e: Exception) {
                Timber.e("Something happened loading shop overview: $e")
                loadingError.value = true
            }
            // This runs after both success and a caught failure, so the progress bar returns to
            // Idle either way.
            loading.value = ProgressBarState.Idle
        }
    }

    private fun createShopOverviewScreenState(
        loading: ProgressBarState,
        data: ShopOverviewScreenData?,
        loadingError: Boolean
    ) = ShopOverviewScreenState(
        progressBarState = loading,
        loadingError = loadingError,
        data = data
    )
}
