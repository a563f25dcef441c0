/*
 * Holds the book detail screen's Compose-observable ViewState and changes it in response to events
 * passed to onEvent. State starts with an idle progress bar, a default AlnoRio, an empty
 * CommandBuilder and DefaultFilter, and only this class can replace it because the setter is
 * private.
 */
package app.bookdetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.card.model.AgeGroup
import app.card.model.CardStatus
import app.card.model.AlnoRio
import app.content.CommandBuilder
import app.content.DefaultFilter
import app.content.Idle
import app.logging.LoggerHolder

class BookDetailViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Kept as a field so onEvent can read the "id" argument after construction.
     */
    val savedState = savedStateHandle
    /**
     * Backed by mutableStateOf, so each assignment of an unequal ViewState notifies Compose
     * readers.
     */
    var state by mutableStateOf(
        ViewState(
            progressBarState = Idle,
            alnoRio = AlnoRio(
                0,
                0L,
                0,
                CardStatus.UNDEFINED,
                "",
                "",
                "",
                null,
                AgeGroup.ADULT,
                "",
                true,
                0.0,
                0,
                null,
                null,
                null,
                null
            ),
            commandBuilder = CommandBuilder(
                mutableListOf()
            ),
            filter = DefaultFilter
        )
    )
        private set


    init {
        val bookId = savedStateHandle.get<Int>("id")


    }

    fun onEvent(event: AuthState) {
        when (event) {
            is BookSelectedEvent -> {
                val bookId = savedState.get<Int>("id")

            }
            BackEvent  -> {
                // If pop throws, the exception is logged and state is not reassigned.
                try {
                    val commandBuilder = state.commandBuilder
                    // Mutates, in place, the builder that the current state already holds.
                    commandBuilder.pop()
                    // An empty builder is set first so the same builder instance is published again as a new value
                    state = state.copy(commandBuilder = CommandBuilder(mutableListOf()))
                    state = state.copy(commandBuilder = commandBuilder)
                }catch (e: Exception) {
                    LoggerHolder.logger.log()
                }
            }

        }
    }
}
