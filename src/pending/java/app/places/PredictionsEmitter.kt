/*
 * Runs one autocomplete search for a fixed query and session token and reports its progress to a
 * flow collector as a sequence of states. On success the collector receives the loading state,
 * then the data state with the suggestions, then idle. On failure the data state is replaced by an
 * error dialog state.
 */
package app.places

import app.content.DataState
import app.content.DialogMessage
import app.content.Idle
import app.content.LoadingState
import app.content.LoadingState2
import app.content.ResponseState
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import kotlinx.coroutines.flow.FlowCollector
import location.domain.LocationSearchResult

class PredictionsEmitter(
    private val placesAutocompleter: PlacesAutocompleter,
    private val query: String,
    private val sessionToken: AutocompleteSessionToken,
) {
    suspend fun emitPredictions(recipient: FlowCollector<Any>) {
        try {
            recipient.emit(LoadingState2(LoadingState))
            // A failed Places task is thrown from here into the catch block, and so is an
            // exception from emitting the data state.
            val suggestions = placesAutocompleter.fetchPredictions(query, sessionToken)
            recipient.emit(DataState(LocationSearchResult(suggestions)))
        } catch (exception: Exception) {
            exception.printStackTrace()
            // A null exception message falls back to the fixed text, so the dialog always has a
            // body.
            recipient.emit(
                ResponseState(
                    DialogMessage(
                        "Error",
                        exception.message ?: "NotConnected Error"
                    )
                )
            )
        } finally {
            // Always leave the loading state, whether the search succeeded, failed or was aborted.
            recipient.emit(LoadingState2(Idle))
        }
    }
}
