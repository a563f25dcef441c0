package com.norvilio.excursions.ui.saved_excursions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvilio.core.DataState
import com.norvilio.core.NetworkState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.interactors.DeleteFavorite
import com.norvilio.excursions.interactors.GetFavorites

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Favourites list: loads the saved excursions (fetched when connected, always read back from the
 * cache) and removes one on request.
 */
@HiltViewModel
class EvteRioViewModel @Inject constructor(
    private val getFavorites: GetFavorites,
    private val deleteFavorite: DeleteFavorite,
) : ViewModel(), Trackable by TrackableImpl() {

    val state: MutableState<EvteRioDataState> = mutableStateOf(EvteRioDataState())

    fun onTriggerEvent(event: EvteRioEvents) {
        when (event) {
            EvteRioEvents.GetFavorites -> getFavorites()
            EvteRioEvents.OnRemoveHeadFromQueue -> removeHeadMessage()
            is EvteRioEvents.OnNetworkStateChanged -> handleNetworkChange(event.networkState)
            is EvteRioEvents.OnRemoveClicked -> removeFavorite(event.excursion)
        }
    }

    private fun getFavorites() {
        getFavorites.execute(state.value.networkState)
            .onEach { dataState ->
                when (dataState) {
                    is DataState.Response -> handleUiComponent(dataState.uiComponent)
                    is DataState.Data -> {
                        // Null data clears the list; a sorted copy is stored.
                        val excursions = dataState.data?.sortedBy { it.title } ?: emptyList()
                        state.value = state.value.copy(cachedExcursions = excursions)
                    }
                    is DataState.Loading -> {
                        state.value = state.value.copy(progressBarState = dataState.progressBarState)
                    }
                    is DataState.ApiError -> Timber.d(dataState.apiError.toString())
                }
            }.launchIn(viewModelScope)
    }

    private fun removeFavorite(excursion: Excursion) {
        deleteFavorite.execute(excursion.id)
            .onEach { dataState ->
                when (dataState) {
                    is DataState.Response -> handleUiComponent(dataState.uiComponent)
                    // Reloaded so the removed excursion leaves the list.
                    is DataState.Data -> getFavorites()
                    is DataState.Loading -> {
                        state.value = state.value.copy(progressBarState = dataState.progressBarState)
                    }
                    is DataState.ApiError -> Timber.d(dataState.apiError.toString())
                }
            }.launchIn(viewModelScope)
    }

    private fun handleUiComponent(uiComponent: UIComponent) {
        when (uiComponent) {
            is UIComponent.None -> Timber.d(uiComponent.message)
            else -> appendToMessageQueue(uiComponent)
        }
    }

    private fun appendToMessageQueue(uiComponent: UIComponent) {
        val queue = state.value.errorQueue
        queue.add(uiComponent)
        state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
        state.value = state.value.copy(errorQueue = queue)
    }

    private fun removeHeadMessage() {
        try {
            val queue = state.value.errorQueue
            queue.remove() // can throw an exception if empty
            state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
            state.value = state.value.copy(errorQueue = queue)
        } catch (e: Exception) {
            Timber.d("Nothing to remove from DialogQueue")
        }
    }

    private fun handleNetworkChange(networkState: NetworkState) {
        // Refetch on the change into Connected, so favourites cached offline get refreshed.
        val reconnected = networkState == NetworkState.Connected &&
            state.value.networkState != NetworkState.Connected
        state.value = state.value.copy(networkState = networkState)
        if (reconnected) {
            getFavorites()
        }
    }
}
