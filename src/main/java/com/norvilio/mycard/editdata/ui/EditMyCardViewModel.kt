/*
 * Keeps edit-screen state in Compose state and applies events to it. Loads run at construction and
 * again when connectivity returns with no data. Queue changes mutate the shared queue and then
 * rewrite the state.
 */
package com.norvilio.mycard.editdata.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.norvilio.core.NetworkState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class EditMyCardViewModel
    @Inject
    constructor(
        private val savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        val state: MutableState<EditDataState> = mutableStateOf(EditDataState())

        init {
            // Loading starts as soon as the view model is created.
            onTriggerEvent(EditEvents.GetUserData)
        }

        fun onTriggerEvent(event: EditEvents) {
            when (event) {
                is EditEvents.GetUserData -> getUserData()

                EditEvents.OnRemoveHeadFromQueue -> removeHeadMessage()
            }
        }

        private fun getUserData() {
            // Reads "id" from the saved state; when it is missing, nothing happens.
            val id = savedStateHandle.get<Int>("id")
            id?.toInt()?.let {
                // the id is read but not used yet
            }
        }

        private fun appendToMessageQueue(uiComponent: UIComponent) {
            val queue = state.value.errorQueue
            queue.add(uiComponent)
            // The state is compared structurally, so a copy holding the same queue instance would
            // look unchanged. Writing an empty queue in between forces observers to see the
            // update.
            state.value = state.value.copy(errorQueue = Queue(mutableListOf())) //reset error queue
            state.value = state.value.copy(errorQueue = queue)
        }

        private fun removeHeadMessage() {
            try {
                val queue = state.value.errorQueue
                queue.remove() // can throw exception if empty
                state.value = state.value.copy(errorQueue = Queue(mutableListOf())) //reset error queue
                state.value = state.value.copy(errorQueue = queue)
            } catch (e: Exception) {
                // An empty queue only logs, and the state is left untouched.
                Timber.d("Nothing to remove from DialogQueue")
            }
        }

        fun handleNetworkChange(networkState: NetworkState) {
            // This is checked before the write below, so the old network state is compared.
            // NotConnected to Connected with id 0 reloads; Connected to Connected does not.
            if (networkState == NetworkState.Connected && (state.value.networkState == NetworkState.NotConnected) && state.value.data.id == 0) {
                onTriggerEvent(EditEvents.GetUserData)
            }

            state.value = state.value.copy(networkState = networkState)
        }
    }
