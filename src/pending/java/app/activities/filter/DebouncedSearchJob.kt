/*
 * Runs a query-driven autocomplete loop: each change to the query pair is observed, held back
 * until input pauses, and then handed to PredictionCollector in mode 0, which issues the Places
 * request and fills suggestions.
 */
package app.activities.filter

import app.ui.compose2.MutableState
import app.ui.compose2.snapshotFlow
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.flow.debounce

/**
 * Debounces address query input (snapshotFlow + 400ms) and fetches Google Places
 * AutocompletePredictions. Suspends inside caller's coroutine scope.
 */
class DebouncedSearchJob(
    val queryState: MutableState<Pair<Boolean, String>>,
    val token: AutocompleteSessionToken,
    val placesClient: PlacesClient,
    val suggestions: MutableState<List<AutocompletePrediction>>,
) {
    suspend fun run() {
        // One token serves every request of a run, so all its queries share one autocomplete
        // session.
        snapshotFlow { queryState.value }
            .debounce(400)
            .collect(PredictionCollector(token, placesClient, suggestions, 0))
    }
}
