/*
 * Keeps the send-invite screen state in a StateFlow and its events in a SharedFlow, and exposes
 * read-only views of both. Construction fills cardId and cardNumber from the SendInvite navigation
 * route held by the saved state handle.
 */
package app.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import app.content.Idle
import app.cards.flow.ItemLoader
import app.navigation.route.SendInvite
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SendInviteViewModel(
    savedStateHandle: SavedStateHandle,
    val sendInvite: ItemLoader,
) : ViewModel() {

    /**
     * cardId and cardNumber stay 0 only until init copies the route's values.
     */
    val mutableState = MutableStateFlow(SendInviteScreenState(
        progressBarState = Idle,
        cardId  = 0,
        cardNumber = 0,
        email = "",
        emailError = null,
    ))
    val state = mutableState.asStateFlow()

    val mutableEvents = MutableSharedFlow<Any>()
    val events = mutableEvents.asSharedFlow()


    init {


        val sendInvite: SendInvite = savedStateHandle.toRoute<SendInvite>()

        mutableState.update {
            // copy keeps progress, email and emailError as they were.
            it.copy(
                cardId = sendInvite.cardId,
                cardNumber = sendInvite.cardNumber
            )
        }



    }



}
