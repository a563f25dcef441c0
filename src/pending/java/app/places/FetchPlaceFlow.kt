package app.places

import app.content.DataResponse
import app.content.DialogMessage
import app.content.ErrorResponse
import app.content.LoadingResponse
import app.content.LoadingState
import app.content.ResponseState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetch a place from the Google Places API, emitting loading, result and error states
 *
 * @param repository the repository that fetches the place details
 * @param placeId ID of the place in Google Places
 */
suspend inline fun FlowCollector<ResponseState>.fetchPlaceFlow(
    repository: PlacesRepository,
    placeId: String,
) {
    try {
        // Loading is emitted before the fetch so collectors see it while the request runs.
        emit(LoadingResponse(LoadingState.Loading))

        val place = repository.fetchPlaceDetails(placeId)

        emit(DataResponse(place))
    } catch (error: Exception) {
        error.printStackTrace()
        // A null error message falls back to a fixed text, so the dialog never shows an empty
        // body.
        emit(
            ErrorResponse(
                DialogMessage(
                    title = "Error",
                    text = error.message ?: "NotConnected Error",
                ),
            ),
        )
    } finally {
        // Runs after both success and failure, so the loading state is always cleared.
        emit(LoadingResponse(LoadingState.NoneValue))
    }
}
