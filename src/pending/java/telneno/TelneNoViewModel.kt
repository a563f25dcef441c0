/*
 * Holds the screen state as a StateFlow, seeded with placeholders and then filled from the
 * navigation route's card number and names during construction. A shared flow carries one-off
 * events, and the package's coroutine helpers read telneNo and the state's card number and emit
 * onto mutableEvents directly.
 */
package telneno

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import app.cards.flow.DateServiceHolder
import app.content.Idle
import app.navigation.route.TelneNo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class TelneNoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val telneNo: DateServiceHolder,
) : ViewModel() {
    /**
     * Card number and names are placeholders until init replaces them, while birthdate, its error
     * and the dialog flag keep their defaults.
     */
    private val mutableState = MutableStateFlow(
        TelneNoScreenState(
            progressBarState = Idle,
            cardNumber = 0,
            firstname = "",
            lastname = "",
        )
    )

    val state: StateFlow<TelneNoScreenState> = mutableState.asStateFlow()

    /**
     * One-off events sent to the screen
     */
    internal val mutableEvents = MutableSharedFlow<Any>()

    /**
     * Read-only view of [mutableEvents]
     */
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    init {
        // Decodes the TelneNo route arguments from the saved state handle, and because this runs
        // in the constructor, the first state a collector sees already holds the route values.
        val route = savedStateHandle.toRoute<TelneNo>()
        mutableState.update {
            it.copy(
                cardNumber = route.cardNumber,
                firstname = route.firstname,
                lastname = route.lastname,
            )
        }
    }

}
