package com.norvilio.auth.ui.set_new_password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.norvilio.auth.interactors.SetPassword
import com.norvilio.core.DataState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.core.entities.dto.ApiBaseResponse
import com.norvilio.navigation.RouteNew

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

@HiltViewModel
class SetPasswordViewModel
@Inject
constructor(
    private val savedStateHandle: SavedStateHandle,
    private val setPassword : SetPassword,
)
    : ViewModel () {

    val state : MutableStateFlow<SetPasswordDataState> = MutableStateFlow(SetPasswordDataState())

    init {
        // Route arguments are read from the saved state, so the token is available right after the
        // ViewModel is created.
        val token = savedStateHandle.toRoute<RouteNew.SetPassword>()
        // Retries compareAndSet until no other write has replaced the value in between, so the
        // token is never lost.
        while (true){
            val oldValue = state.value
            val newValue = oldValue.copy(token = token.token)
            if(state.compareAndSet(oldValue, newValue)){
                break
            }
        }

    }

    /**
     * When any event is triggered from composable, this function will be called
     * @param event SetPasswordEvents
     */
    fun onTriggerEvent(event : SetPasswordEvents) {
        when (event) {
            is SetPasswordEvents.OnSetPassword -> setPassword(event.password, event.onPasswordSet)
            SetPasswordEvents.OnRemoveHeadFromQueue -> { removeHeadMessage() }
        }
    }

    /**
     * Call set-password API with the token taken from the route
     */
    private fun setPassword(password : String, onPasswordSet: () -> Unit) {
        // A missing token is sent as an empty string. An error dialog goes to the error queue and
        // Loading sets the progress bar; an ApiError leaves the state unchanged.
        setPassword.execute(password, state.value.token ?: "").onEach { dataState ->
            when(dataState) {
                is DataState.Data -> {
                    Timber.d("delete account info message: ${dataState.data}")
                    // A null response also counts as success, because its error is then null too.
                    if((dataState.data as ApiBaseResponse?)?.error == null){
                        onPasswordSet()
                    }else{
                        //set error message from response
                        state.value = state.value.copy(
                            errorMessage = (dataState.data as ApiBaseResponse?)?.error?.message)
                    }
                }is DataState.ApiError -> {  }
                is DataState.Response -> appendToMessageQueue(dataState.uiComponent)
                is DataState.Loading -> state.value = state.value.copy(progressBarState = dataState.progressBarState)
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Reset  errors of text fields
     */
    fun resetTextFieldErrors(){
        //reset error message
        state.value = state.value.copy(errorMessage = null)
    }

    /**
     * Appends a message to the error queue
     * @param uiComponent UIComponent
     */
    private fun appendToMessageQueue(uiComponent: UIComponent) {
        val queue = state.value.errorQueue
        queue.add(uiComponent)
        // The queue was changed in place, so a copy holding it still equals the current state.
        // StateFlow drops equal values, so an empty queue is set first to force an emission.
        val newState = state.value.copy(errorQueue = Queue(mutableListOf()))
        state.value = newState
        val newState2 = state.value.copy(errorQueue = queue)
        state.value = newState2
    }

    /**
     * Remove the head message from the error queue
     */
    private fun removeHeadMessage() {
        // An exception from remove is only logged.
        try {
            val queue = state.value.errorQueue
            queue.remove()
            // Same empty-then-real swap as appendToMessageQueue, so collectors see the shorter
            // queue.
            val newState = state.value.copy(errorQueue = Queue(mutableListOf()))
            state.value = newState
            val newState2 = state.value.copy(errorQueue = queue)
            state.value = newState2
        } catch (e: Exception) {
            Timber.d("Nothing to remove from DialogQueue")
        }
    }
}
