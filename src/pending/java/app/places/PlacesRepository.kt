package app.places

import location.domain.Location
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The repository for the Google Places API
 *
 * @param placesClient the API client for Google Places API
 */
class PlacesRepository(private val placesClient: PlacesClient) {
    /**
     * Fetch the place details for ID
     *
     * @param placeId ID of the place in Google Places
     */
    suspend fun fetchPlaceDetails(placeId: String): Location {
        // Specify the fields to return.
        val placeFields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        // Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)

        // Suspends until a Task listener fires; a failure is rethrown from this call, and
        // fetchPlaceFlow turns it into an ErrorResponse.
        val response = suspendCoroutine<FetchPlaceResponse> { continuation ->
            placesClient.fetchPlace(request)
                .addOnSuccessListener { result ->
                    continuation.resume(result)
                }.addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
        // Only ID, ADDRESS and LAT_LNG are requested above, so these are the only fields read.
        // Each !! throws NullPointerException if the response lacks that value.
        return Location(
            id = response.place.id!!,
            fullText = response.place.address!!,
            lat = response.place.latLng!!.latitude,
            lng = response.place.latLng!!.longitude,
        )
    }
}
