/*
 * Backs a screen that lists cards and lets the user reorder them by dragging. Cards are loaded
 * once when the view model is created, and each drag step reorders the in-memory list in the state
 * flow right away. When the drag ends, the move is sent through ReorderCard. Both calls return
 * DataState2 flows: data replaces the card list, loading updates the progress bar, and errors
 * become snackbar side effects.
 */
package com.norvilio.mycard.reorder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.DataState2
import com.norvilio.core.TextConfig
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.mycard.R
import com.norvilio.mycard.interactors.GetCardsFromApi
import com.norvilio.mycard.interactors.ReorderCard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReorderCardsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCardsFromApi: GetCardsFromApi,
    private val reorderCard: ReorderCard,
) : ViewModel() {

    private val _state: MutableStateFlow<ReorderCardsScreenState> =
        MutableStateFlow(ReorderCardsScreenState())
    val state: StateFlow<ReorderCardsScreenState> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit waits until every current collector has taken the effect. An
     * effect emitted while nothing is collecting is lost.
     */
    private val _sideEffect = MutableSharedFlow<ReorderCardsScreenSideEffect>()
    val sideEffect: SharedFlow<ReorderCardsScreenSideEffect> = _sideEffect.asSharedFlow()

    init {
        // Runs in viewModelScope, so loading is cancelled if the view model is cleared before the
        // flow completes.
        viewModelScope.launch {
            loadCards()
        }
    }

    fun onTriggerEvent(event: ReorderCardsScreenEvents) {
        when (event) {
            is ReorderCardsScreenEvents.SmallCardMovement -> {
                // Move the card locally while dragging
                _state.update { current ->
                    val cards: MutableList<AlnoRio> = current.cards.toMutableList()
                    // Both indices must be valid for the current list, or the list call throws.
                    // `to` indexes the list after removal. Example: [A,B,C,D] with from=0 and to=2
                    // removes A to give [B,C,D], then inserts it to give [B,C,A,D].
                    cards.add(event.to, cards.removeAt(event.from))
                    current.copy(cards = cards)
                }
            }
            is ReorderCardsScreenEvents.CardMovementFinished -> {
                // Each finished drag starts its own coroutine. Two quick drags can therefore have
                // overlapping requests whose results land in either order.
                viewModelScope.launch {
                    applyCardReorder(event.from, event.to)
                }
            }
        }
    }

    private suspend fun loadCards() {
        // collect suspends until the interactor's flow completes. onEach handles each state as it
        // arrives.
        getCardsFromApi.execute().onEach { dataState ->
            when (dataState) {
                is DataState2.Data -> {
                    _state.update { it.copy(cards = dataState.data) }
                }
                is DataState2.Loading -> {
                    _state.update { it.copy(progressBarState = dataState.progressBarState) }
                }
                is DataState2.Error -> {
                    // An ApiErrorException carries its own message for the snackbar. Any other
                    // exception falls back to the generic error string resource.
                    when (val error = dataState.exception) {
                        is ApiErrorException -> {
                            _sideEffect.emit(
                                ReorderCardsScreenSideEffect.ShowErrorSnackbar(error.errorObj.message)
                            )
                        }
                        else -> {
                            _sideEffect.emit(
                                ReorderCardsScreenSideEffect.ShowErrorSnackbar(
                                    TextConfig.Resource(R.string.general_error_label_description)
                                )
                            )
                        }
                    }
                }
            }
        }.collect()
    }

    private suspend fun applyCardReorder(from: Int, to: Int) {
        // This call receives only the start and end positions of the whole drag, not each
        // intermediate step.
        reorderCard.execute(from, to).onEach { dataState ->
            when (dataState) {
                is DataState2.Data -> {
                    // The returned list replaces the order built up locally during the drag, so
                    // the shown order follows the result of the request.
                    _state.update { it.copy(cards = dataState.data) }
                }
                is DataState2.Loading -> {
                    _state.update { it.copy(progressBarState = dataState.progressBarState) }
                }
                is DataState2.Error -> {
                    // Errors leave the locally dragged order in state unchanged; only a snackbar
                    // is emitted.
                    when (val error = dataState.exception) {
                        is ApiErrorException -> {
                            _sideEffect.emit(
                                ReorderCardsScreenSideEffect.ShowErrorSnackbar(error.errorObj.message)
                            )
                        }
                        else -> {
                            _sideEffect.emit(
                                ReorderCardsScreenSideEffect.ShowErrorSnackbar(
                                    TextConfig.Resource(R.string.general_error_label_description)
                                )
                            )
                        }
                    }
                }
            }
        }.collect()
    }
}
