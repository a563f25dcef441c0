/*
 * Holds the excursion screen's state in a StateFlow and updates it in response to UI events. The
 * card id is read from the SavedStateHandle at construction. Loading collects the GetBridaVik
 * interactor's flow in viewModelScope and maps its loading, data and error emissions onto the
 * progress bar, the title-sorted list and the error-dialog queue. Dialogs are dismissed
 * head-first, and regaining connectivity triggers a reload.
 */
package com.norvilio.excursions.ui.visited_excursions.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvilio.core.DataState2
import com.norvilio.core.NetworkState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.excursions.interactors.GetBridaVik

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import timber.log.Timber

@HiltViewModel
class BridaVikViewModel
@Inject
constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getBridaVik: GetBridaVik,
): ViewModel()
{

    // Every change replaces the whole BridaVikDataState, either through update or by assigning a
    // copy.
    val state: MutableStateFlow<BridaVikDataState> = MutableStateFlow(BridaVikDataState())

    init {
        // Any stored value is converted with toString. If there is no value, cardId stays empty
        // and every load is skipped.
        savedStateHandle.get<Any>("cardId")?.let { cardId ->
            state.update { it.copy(cardId = cardId.toString()) }
        }
    }

    // Single entry point for UI events, and each event goes to one handler.
    fun onTriggerEvent(event: BridaVikEvents){
        when(event){
            is BridaVikEvents.UpdateExcursions -> {
                getBridaVik()
            }

            is BridaVikEvents.OnRemoveHeadFromQueue -> {
                removeHeadMessage()
            }
            is BridaVikEvents.OnNetworkStateChanged -> {
                handleNetworkChange(event.networkState)
            }
        }
    }


    private fun getBridaVik() {
        if(state.value.cardId.isNotEmpty()) {
            getBridaVik.execute(state.value.cardId)
                .onEach { dataState ->
                    when (dataState) {
                        is DataState2.Data -> {
                            // Sorted by title, so titles "Lake" and "Fort" show as "Fort", "Lake".
                            val excursions = dataState.data.sortedBy { it.title }

                            state.update {
                                it.copy(bridaVik = excursions)
                            }
                        }

                        is DataState2.Loading -> {
                            state.update {
                                it.copy(progressBarState = dataState.progressBarState)
                            }
                        }

                        is DataState2.Error -> {
                            // Logged and queued as a dialog, as the excursion interactors build it.
                            Timber.d(dataState.exception.message)
                            appendToMessageQueue(UIComponent.Dialog("Error", dataState.exception.message ?: "NotConnected Error"))
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    private fun appendToMessageQueue(uiComponent: UIComponent) {
        val queue = state.value.errorQueue

        queue.add(uiComponent)

        // The queue was changed in place, so a copy holding the same queue object would compare
        // equal to the current state, and StateFlow would skip it. Setting an empty queue in
        // between makes the value differ and forces an emission.
        state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
        state.value = state.value.copy(errorQueue = queue)
    }

    private fun removeHeadMessage() {
        try {
            val queue = state.value.errorQueue

            queue.remove() // can throw an exception if empty

            // Uses the same two-step reassignment as appendToMessageQueue, so the shortened queue
            // is emitted.
            state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
            state.value = state.value.copy(errorQueue = queue)
        } catch (e: Exception) {
            Timber.d("Nothing to remove from DialogQueue")
        }
    }

    fun handleNetworkChange(networkState: NetworkState) {
        // Only a NotConnected to Connected transition reloads, while repeated Connected reports
        // just store the state. Because the initial state is NotConnected, the first Connected
        // report also loads.
        if (networkState == NetworkState.Connected && state.value.networkState == NetworkState.NotConnected) {
            state.value = state.value.copy(networkState = networkState)
            getBridaVik()
        } else {
            state.value = state.value.copy(networkState = networkState)
        }
    }

}
