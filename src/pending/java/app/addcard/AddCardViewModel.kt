/*
 * Holds the add-card state, which starts idle with an empty card id and no error, and a stream of
 * one-off UI events. The screen reads both. Tracking calls are delegated to TaggedHolder(5). Of
 * the screen events, only a card id change updates state here.
 */
package app.addcard

import androidx.lifecycle.ViewModel
import app.analytics.TrackingListener
import app.cards.flow.ResponseLoader
import app.content.ProgressBarState
import app.core.TaggedHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AddCardViewModel @Inject constructor(val verifyCard: ResponseLoader) : ViewModel(), TrackingListener by TaggedHolder(5) {
    val state: MutableStateFlow<AddCardDataState> = MutableStateFlow(AddCardDataState(ProgressBarState.Idle, "", null))
    /**
     * Created with no replay buffer, so an event emitted while nothing collects it is not
     * delivered later.
     */
    val events: MutableSharedFlow<AddCardUiEvent> = MutableSharedFlow()

    /**
     * The screen starts the card check itself; a card id edit is stored and clears any error.
     */
    fun onEvent(event: AddCardEvent) {
        if (event is OnCardIdChanged) state.update { it.copy(cardId = event.newCardId, cardIdError = null) }
    }
}
