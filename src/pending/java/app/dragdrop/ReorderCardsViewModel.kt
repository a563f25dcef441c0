/*
 * Holds the reorder screen's state and one-off events, and starts loading the cards as soon as it
 * is created. State lives in a MutableStateFlow exposed read-only as state, and events in a
 * MutableSharedFlow exposed as events. The initial load collects CardBitmapFlow over
 * getCardsFromApi with mode 1, while each move goes through ReorderCardCollector with mode 0.
 */
package app.dragdrop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.flow.CardBitmapFlow
import app.cards.flow.CardRepository3
import app.cards.flow.CardRepository4
import app.content.Idle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ReorderCardsViewModel(
    savedStateHandle: SavedStateHandle,
    val getCardsFromApi: CardRepository4,
    val reorderCard: CardRepository3,
) : ViewModel() {
    /**
     * Starts idle with no cards until the first load emits.
     */
    val mutableState = MutableStateFlow(
        ReorderCardsScreenState(
            progressBarState = Idle,
            cards = emptyList(),
        ),
    )
    val state: StateFlow<ReorderCardsScreenState> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, an emit is dropped when nobody collects and otherwise suspends
     * until every collector receives it.
     */
    val mutableEvents = MutableSharedFlow<ReorderCardsEvent>()
    val events: SharedFlow<ReorderCardsEvent> = mutableEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            flow(CardBitmapFlow(getCardsFromApi))
                .collect(ViewStateCollector(this@ReorderCardsViewModel, 1))
        }
    }

}
