/*
 * Turns a text query into Places autocomplete address suggestions, reported as a stream of
 * DataState values. execute calls loadSuggestions, which builds the request, awaits the client's
 * Task through the suspended extension and maps each prediction to a PlaceSuggestion. Any failure
 * becomes an error dialog state.
 */
package com.norvilio.search.location.usecases

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.search.location.domain.LocationSearchResult
import com.norvilio.search.location.domain.PlaceSuggestion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetPlacesSuggestions(private val client: PlacesClient) {

	/**
	 * Each collection emits three values in order: Loading, then either Data with the suggestions
	 * or a Response dialog, then Idle.
	 */
	fun execute(query: String, token: AutocompleteSessionToken): Flow<DataState<LocationSearchResult>> = flow {
		emit(DataState.Loading(ProgressBarState.Loading))

		val result: DataState<LocationSearchResult> = try {
			val places = loadSuggestions(query, token)
			DataState.Data(LocationSearchResult(places))
		} catch (e: Exception) {
			// Cancellation is rethrown so that a cancelled collector stops the flow instead of
			// being shown an error dialog.
			if (e is CancellationException) throw e
			e.printStackTrace()
			DataState.Response(UIComponent.Dialog("Error", e.message ?: "NotConnected Error"))
		}
		emit(result)
		// Emitted after the result so the progress bar stops on both success and failure.
		emit(DataState.Loading(ProgressBarState.Idle))

	}

	/**
	 * Results are limited to addresses in one country. Each full text is read with a normal style
	 * span and flattened to a plain string.
	 */
	private suspend fun loadSuggestions(query: String, token: AutocompleteSessionToken): List<PlaceSuggestion> {
		// Arguments to find method
		val request = FindAutocompletePredictionsRequest.builder()
			.setCountries("AT")
			.setTypesFilter(
				listOf(
					// Only search for addresses
					"address"
				)
			)
			.setSessionToken(token)
			.setQuery(query)
			.build()

		// Request recommended places
		val response = client.findAutocompletePredictions(request).suspended()

		// Map to domain objects
		return response.autocompletePredictions
			.map { prediction ->
				PlaceSuggestion(
					id = prediction.placeId,
					fullText = prediction.getFullText(StyleSpan(Typeface.NORMAL)).toString()
				)
			}
	}

	/**
	 * Turns the Task's callbacks into a suspend call. Success resumes with the result, and failure
	 * throws, which execute catches.
	 */
	private suspend fun <Response> Task<Response>.suspended() = suspendCoroutine { continuation ->
		addOnSuccessListener {
			continuation.resume(it)
		}
		addOnFailureListener {
			continuation.resumeWithException(it)
		}
	}
}
