/*
 * Drives a screen that adds a card once the user gives a birthdate. Card number and names come
 * from the navigation route at creation and are kept with the form in a StateFlow, while one-off
 * navigation and snackbar events go out through a SharedFlow. UI events enter through
 * onTriggerEvent, and an add-card request is sent only when a birthdate is set. The request's
 * loading, data and error states become state updates or side effects. A retry-later code opens a
 * dialog, a birthday mismatch with a message becomes an inline birthdate error, and every other
 * failure shows a snackbar.
 */
package com.norvilio.mycard.telneno

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.norvilio.core.DataState2
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.entities.domain.ErrorCode
import com.norvilio.mycard.R
import com.norvilio.mycard.interactors.TelneNo
import com.norvilio.navigation.RouteNew

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class TelneNoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val telneNo: TelneNo
): ViewModel() {

    private val _state: MutableStateFlow<TelneNoScreenState> = MutableStateFlow(
        TelneNoScreenState()
    )
    val state: StateFlow<TelneNoScreenState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until each current collector takes the event,
     * and an event emitted while nothing collects is lost.
     */
    private val _sideEffect: MutableSharedFlow<TelneNoScreenSideEffect> = MutableSharedFlow()
    val sideEffect: SharedFlow<TelneNoScreenSideEffect> = _sideEffect.asSharedFlow()

    init {
        // Runs during construction, so route arguments are already in the state when the UI first
        // reads it.
        loadParams()
    }

    private fun loadParams() {
        // toRoute decodes the saved-state arguments into the RouteNew.TelneNo route object, whose
        // fields seed the state.
        val inputParams = savedStateHandle.toRoute<RouteNew.TelneNo>()

        _state.update {
            it.copy(
                cardNumber = inputParams.cardNumber,
                firstname = inputParams.firstname,
                lastname = inputParams.lastname
            )
        }
    }

    fun onTriggerEvent(event: TelneNoScreenEvents) {
        when(event) {
            is TelneNoScreenEvents.OnAddCardClicked -> {
                onHandleAddCardClickedEvent()
            }

            is TelneNoScreenEvents.HideRetryLaterDialog -> {
                _state.update {
                    it.copy( showRetryLaterDialog = false )
                }

                // emit suspends, so it needs a coroutine; the dialog flag is cleared first and
                // navigation is requested after.
                viewModelScope.launch {
                    _sideEffect.emit(TelneNoScreenSideEffect.NavigateToMyCards)
                }
            }

            is TelneNoScreenEvents.SetBirthdate -> {
                _state.update {
                    it.copy (
                        birthdate = event.birthdate
                    )
                }
            }
        }
    }

    private fun onHandleAddCardClickedEvent() {
        val currentState = state.value
        // A null birthdate means the user has not set one yet.
        val validatedBirthdate = currentState.birthdate
        if (validatedBirthdate == null) {
            // Shows the generic inline error and returns early, so the interactor is never called
            // without a birthdate.
            _state.update {
                it.copy(birthdateError = TextConfig.Resource(R.string.general_error_label_description))
            }
            return
        }
        // Each click starts its own collection in viewModelScope, which lives until the ViewModel
        // is cleared.
        telneNo.execute(state.value.cardNumber, validatedBirthdate)
            .onEach { dataState ->
                Timber.d("dataState: $dataState")
                when (dataState) {
                    is DataState2.Data -> {
                        // On success the only action is the navigation event.
                        _sideEffect.emit(TelneNoScreenSideEffect.NavigateToMyCards)
                    }

                    is DataState2.Loading -> {
                        _state.update {
                            // The Loading state's progressBarState is copied unchanged, so the
                            // interactor decides when the bar shows or hides.
                            it.copy(progressBarState = dataState.progressBarState)
                        }
                    }

                    is DataState2.Error -> {
                        val errorException = dataState.exception
                        when(errorException) {
                            is ApiErrorException -> {
                                // Only ApiErrorException carries a server error object, so only it
                                // is branched on by error code.
                                when(errorException.errorObj.errorCode) {
                                    ErrorCode.RETRY_LATER -> {
                                        _state.update {
                                            it.copy(showRetryLaterDialog = true)
                                        }
                                    }

                                    ErrorCode.CARD_BIRTHDAY_MISMATCH -> {
                                        // The server message becomes the inline birthdate error
                                        // when present; if it is null, a generic snackbar is shown
                                        // instead.
                                        errorException.errorObj.message?.let { msg ->
                                            _state.update {
                                                it.copy(birthdateError = msg)
                                            }
                                        } ?: run {
                                            _sideEffect.emit(
                                                TelneNoScreenSideEffect.ShowErrorSnackbar(
                                                    textConfig = TextConfig.Resource(R.string.general_error_label_description)
                                                )
                                            )
                                        }
                                    }
                                    else -> {
                                        // Any other server error code shows the server's own
                                        // message in the snackbar.
                                        _sideEffect.emit(
                                            TelneNoScreenSideEffect.ShowErrorSnackbar(
                                                textConfig = errorException.errorObj.message
                                            )
                                        )
                                    }
                                }
                            }
                            else -> {
                                // Exceptions that are not ApiErrorException carry no server
                                // message, so the generic resource text is used.
                                _sideEffect.emit(
                                    TelneNoScreenSideEffect.ShowErrorSnackbar(
                                        textConfig = TextConfig.Resource(R.string.general_error_label_description)
                                    )
                                )
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
