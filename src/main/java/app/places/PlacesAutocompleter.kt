/*
 * Wraps a Places client to turn a text query into place suggestions. fetchPredictions builds a
 * filtered request tied to the caller's session token, suspends until the client's task finishes,
 * and maps each prediction to its place ID and plain full text.
 */
package app.places

import android.text.style.StyleSpan
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import location.domain.PlaceSuggestion
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PlacesAutocompleter(private val client: PlacesClient) {
    suspend fun fetchPredictions(
        query: String,
        token: AutocompleteSessionToken
    ): List<PlaceSuggestion> {
        // The caller's session token groups successive queries of one search into a session, and
        // predictions are limited to the listed country code and to address results.
        val autocompleteRequest = FindAutocompletePredictionsRequest.builder()
            .setCountries("AT")
            .setTypesFilter(listOf("address"))
            .setSessionToken(token)
            .setQuery(query)
            .build()

        val findAutocompletePredictionsResponse =
            client.findAutocompletePredictions(autocompleteRequest)

        // Suspends until the Places task reports either a result or a failure.
        val response = suspendCoroutine<FindAutocompletePredictionsResponse> { c ->
            findAutocompletePredictionsResponse
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { c.resume(it) }
                .addOnFailureListener(TaskExecutors.MAIN_THREAD) { c.resumeWithException(it) }
        }

        // An empty prediction list gives an empty result, not an error.
        return response.autocompletePredictions.map { prediction ->
            val placeId = prediction.placeId
            // The span only marks the matched parts of the text, and toString drops spans, so the
            // suggestion gets plain text.
            val fullText = prediction.getFullText(StyleSpan(0)).toString()
            PlaceSuggestion(placeId, fullText)
        }
    }
}
