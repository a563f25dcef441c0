/*
 * Turns a Places place id into the app's Location and reports progress as a DataState flow.
 * execute wraps the fetch, loadPlace builds the request and maps the reply, and suspended bridges
 * the SDK's Task callbacks into the coroutine.
 */
package com.norvilio.search.location.usecases

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.norvilio.core.DataState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.UIComponent
import com.norvilio.search.location.domain.Location
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GetPlace(private val client: PlacesClient) {

	/**
	 * Fetches id, address and position of the place. Emits Loading first, then either the place or
	 * an error dialog, and always Idle last.
	 */
	fun execute(placeId: String): Flow<DataState<Location>> = flow {
		emit(DataState.Loading(ProgressBarState.Loading))

		val result: DataState<Location> = try {
			DataState.Data(loadPlace(placeId))
		} catch (e: Exception) {
			// Cancellation is rethrown so that cancelling the collector stops the flow instead of
			// turning into an error dialog.
			if (e is CancellationException) throw e
			e.printStackTrace()
			// Any other failure, including a field missing at the !! checks, becomes a dialog; a
			// null message falls back to the fixed text.
			DataState.Response(UIComponent.Dialog("Error", e.message ?: "NotConnected Error"))
		}
		emit(result)
		emit(DataState.Loading(ProgressBarState.Idle))
	}

	private suspend fun loadPlace(placeId: String): Location {
		val fields = listOf(Place.Field.ID, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION)
		val response = client.fetchPlace(FetchPlaceRequest.newInstance(placeId, fields)).suspended()
		// Only these three fields were requested; each !! throws if the response lacks it.
		return Location(
			id = response.place.id!!,
			fullText = response.place.formattedAddress!!,
			lat = response.place.location!!.latitude,
			lng = response.place.location!!.longitude,
		)
	}

	/**
	 * Suspends until the task's success or failure listener fires, then resumes once with the
	 * result or rethrows the failure.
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
