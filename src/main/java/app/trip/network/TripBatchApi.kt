package app.trip.network

import app.filter.GetTripDataResult
import app.serialization.holders.TripBatchRequest

/**
 * The trip service: one request for the trips from one start to several destinations.
 */
internal interface TripBatchApi {
    /** The trip (or only a link) for each destination, keyed by the destination's key. */
    suspend fun postBatchRequest(request: TripBatchRequest): Map<String, GetTripDataResult>
}
