/*
 * Drives the screen for inviting someone to a card by email. On creation it copies the card id and
 * number from the navigation route into state, and the screen then sends events through
 * onTriggerEvent. A send first checks the email locally. It then runs the SendInviteForCard flow,
 * mirrors its loading into state, and turns success or failure into one-shot side effects.
 */
package com.norvilio.mycard.sharecard.unregistered

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.norvilio.core.DataState2
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.utils.isValidEmail
import com.norvilio.mycard.R
import com.norvilio.mycard.interactors.SendInviteForCard
import com.norvilio.navigation.RouteNew

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SendInviteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendInvite: SendInviteForCard
) : ViewModel() {

    /**
     * Every change goes through update with copy, so fields not named in that update are kept.
     */
    private val _state = MutableStateFlow(SendInviteScreenState())
    val state: StateFlow<SendInviteScreenState> = _state.asStateFlow()

    /**
     * There is no replay: an effect reaches only collectors that are active when it is emitted.
     */
    private val _sideEffect = MutableSharedFlow<SendInviteScreenSideEffect>()
    val sideEffect: SharedFlow<SendInviteScreenSideEffect> = _sideEffect.asSharedFlow()

    init {
        // Extract Nav Arguments
        val args = savedStateHandle.toRoute<RouteNew.SendInvite>()
        // This runs in the constructor, before anything can collect state, so the later request
        // uses this cardId.
        _state.update {
            it.copy(
                cardId = args.cardId.toLong(),
                cardNumber = args.cardNumber
            )
        }
    }

    fun onTriggerEvent(event: SendInviteScreenEvents) {
        when (event) {
            is SendInviteScreenEvents.SetEmail -> {
                // Editing the email clears any error shown at once; the email is only checked
                // again on send.
                _state.update { it.copy(email = event.email, emailError = null) }
            }
            is SendInviteScreenEvents.SendInvite -> {
                handleSendInviteClicked()
            }
        }
    }

    private fun handleSendInviteClicked() {
        val currentEmail = _state.value.email
        // An invalid email stops here: only emailError is set, and no request or side effect
        // follows.
        if (!currentEmail.isValidEmail()) {
            _state.update { it.copy(emailError = TextConfig.Resource(R.string.pre_login_error_invalid_email)) }
            return
        }

        // Each valid send starts its own collection, which is cancelled if the view model is
        // cleared.
        viewModelScope.launch {
            sendInvite.execute(
                _state.value.cardId,
                currentEmail
            ).collect { dataState ->
                when (dataState) {
                    is DataState2.Loading -> {
                        _state.update { it.copy(progressBarState = dataState.progressBarState) }
                    }
                    is DataState2.Data -> {
                        // Success: navigate to my cards
                        _sideEffect.emit(SendInviteScreenSideEffect.NavigateToMyCards)
                    }
                    is DataState2.Error -> {
                        val error = dataState.exception
                        // API errors show the server's message; any other exception falls back to
                        // a generic text.
                        if (error is ApiErrorException) {
                            _sideEffect.emit(SendInviteScreenSideEffect.ShowErrorSnackbar(error.errorObj.message))
                        } else {
                            val genericMsg = TextConfig.Resource(R.string.general_error_label_description)
                            _sideEffect.emit(SendInviteScreenSideEffect.ShowErrorSnackbar(genericMsg))
                        }
                    }
                }
            }
        }
    }
}
