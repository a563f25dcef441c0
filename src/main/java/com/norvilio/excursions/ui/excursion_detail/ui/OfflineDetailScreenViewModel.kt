/*
 * Keeps the offline detail screen state in a Compose MutableState. Of the screen events, it
 * handles only removal of the head message and ignores every other event.
 */
package com.norvilio.excursions.ui.excursion_detail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.norvilio.core.Queue

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class OfflineDetailScreenViewModel
@Inject
constructor() : androidx.lifecycle.ViewModel() {

    val state: MutableState<OfflineDetailScreenDataState> = mutableStateOf(OfflineDetailScreenDataState())

    fun onTriggerEvent(event: DetailScreenEvents) {
        when (event) {
            DetailScreenEvents.OnRemoveHeadFromQueue -> {
                removeHeadMessage()
            }
            else -> Unit
        }
    }

    private fun removeHeadMessage() {
        try {
            val queue = state.value.errorQueue
            queue.remove()
            // Compose skips updates whose new value equals the current one, and the same queue
            // instance would compare equal. Assigning an empty queue first forces both writes to
            // register.
            state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
            state.value = state.value.copy(errorQueue = queue)
        } catch (e: Exception) {
            Timber.d("Nothing to remove from DialogQueue")
        }
    }
}
