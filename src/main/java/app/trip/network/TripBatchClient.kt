/*
 * Sends a batch of trip requests as JSON in one POST and turns the reply into a map from each
 * response item's key to a GetTripDataResult. A non-success status is read as an error body and
 * thrown as ApiErrorException. Otherwise each item's optional trip is rebuilt leg by leg into
 * domain Trip and TripLeg objects, with the leg type string mapped onto TransportType.
 */
package app.trip.network

import app.filter.GetTripDataResult
import app.filter.TransportType
import app.filter.Trip
import app.filter.TripLeg
import app.filter.TripLegIcon
import app.serialization.holders.TripBatchRequest
import app.serialization.holders.TripBatchResponse
import com.norvilio.core.Urls
import com.norvilio.core.entities.domain.ApiErrorException
import com.norvilio.core.entities.dto.ApiErrorWrapperDto
import com.norvilio.core.entities.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Holds no mutable state; each postBatchRequest call does one request and builds a fresh map from
 * that response alone.
 */
internal class TripBatchClient(
    private val httpClient: HttpClient
) : TripBatchApi {

    /**
     * Returns an empty map when the response lists no items, and throws instead of returning
     * whenever the status falls outside the 2xx range.
     */
    override suspend fun postBatchRequest(
        request: TripBatchRequest
    ): Map<String, GetTripDataResult> {
        val response = httpClient.post(Urls.api("https://trip-staging.example/api-trip/trip/batch-request")) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }

        // For a failed status the body is read as ApiErrorWrapperDto rather than
        // TripBatchResponse; a body that cannot be read that way fails inside body() before
        // ApiErrorException is built.
        if (!response.status.isSuccess()) {
            val error = response.body<ApiErrorWrapperDto>()
            throw ApiErrorException(error.toApiError())
        }

        // associate keeps the last item for a repeated key, so two items with key "a" produce one
        // entry holding the later one. Leg type strings match exactly, so "walk" in lower case or
        // any new value becomes TransportType.UNKNOWN instead of failing.
        return response.body<TripBatchResponse>().trips
            .associate { item ->
                val trip = item.trip?.let { trip ->
                    Trip(
                        durationMinutes = trip.durationMinutes,
                        departureTime = trip.departureTime,
                        arrivalTime = trip.arrivalTime,
                        legs = trip.legs.map { leg ->
                            TripLeg(
                                type = when (leg.type) {
                                    "WALK" -> TransportType.WALK
                                    "SUBWAY" -> TransportType.SUBWAY
                                    "S_TRAIN" -> TransportType.S_TRAIN
                                    "CITY_TRAIN" -> TransportType.CITY_TRAIN
                                    "CITY_BUS" -> TransportType.CITY_BUS
                                    "REGIONAL_BUS" -> TransportType.REGIONAL_BUS
                                    "EXPRESS_BUS" -> TransportType.EXPRESS_BUS
                                    "FERRY" -> TransportType.FERRY
                                    "CABLE_CAR" -> TransportType.CABLE_CAR
                                    "TAXI" -> TransportType.TAXI
                                    "TRAMWAY" -> TransportType.TRAMWAY
                                    "MOTORAIL" -> TransportType.MOTORAIL
                                    "TRAIN" -> TransportType.TRAIN
                                    "MISC" -> TransportType.MISC
                                    else -> TransportType.UNKNOWN
                                },
                                departureName = leg.departureName,
                                arrivalName = leg.arrivalName,
                                departureTime = leg.departureTime,
                                arrivalTime = leg.arrivalTime,
                                durationMinutes = leg.durationMinutes,
                                icon = TripLegIcon(
                                    foregroundColor = leg.icon.foregroundColor,
                                    backgroundColor = leg.icon.backgroundColor,
                                    res = leg.icon.res
                                ),
                                name = leg.name,
                                dist = leg.dist,
                                operator = leg.operator,
                            )
                        }
                    )
                }
                // An item whose trip is null still produces an entry with trip null and only its
                // externalLink, so every key in the response appears in the map.
                item.key to GetTripDataResult(
                    trip = trip,
                    externalLink = item.externalLink
                )
            }
    }

}
