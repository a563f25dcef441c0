// STAND-IN: Google Places answers autocomplete and place details from Google's servers, which
// can't be reached here. This PlacesClient answers both from a few fixed Austrian addresses;
// every other Places call fails. The app's place search (LocationSearch) runs on it unchanged.
package com.norvilio.search.location.standin

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy

object StandInPlacesClient {

    private class Address(val id: String, val text: String, val lat: Double, val lng: Double)

    private val addresses = listOf(
        Address("standin-stpoelten", "Rathausplatz 1, 3100 St. Pölten, Österreich", 48.2036, 15.6234),
        Address("standin-krems", "Obere Landstraße 4, 3500 Krems an der Donau, Österreich", 48.4096, 15.6037),
        Address("standin-melk", "Abt-Berthold-Dietmayr-Straße 1, 3390 Melk, Österreich", 48.2284, 15.3353),
        Address("standin-baden", "Hauptplatz 1, 2500 Baden, Österreich", 48.0069, 16.2344),
        Address("standin-wien", "Stephansplatz 1, 1010 Wien, Österreich", 48.2085, 16.3731),
    )

    /** Addresses whose text contains the query, ignoring case; an empty query finds none. */
    private fun predictions(request: FindAutocompletePredictionsRequest): FindAutocompletePredictionsResponse {
        val query = request.query.orEmpty().trim()
        /**
         * Matches a plain case-insensitive substring of the fixed texts and ignores the request's
         * location bias, country and type filters, where Places ranks real addresses.
         */
        val found = if (query.isEmpty()) emptyList() else addresses.filter { it.text.contains(query, ignoreCase = true) }
        return FindAutocompletePredictionsResponse.newInstance(
            found.map { AutocompletePrediction.builder(it.id).setFullText(it.text).build() }
        )
    }

    private fun place(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val address = addresses.firstOrNull { it.id == request.placeId }
            ?: return Tasks.forException(IllegalArgumentException("Unknown place: ${request.placeId}"))
        // Fills id, address and location whatever fields the request names, while Places returns
        // only the fields that were requested.
        return Tasks.forResult(
            FetchPlaceResponse.newInstance(
                Place.builder()
                    .setId(address.id)
                    .setFormattedAddress(address.text)
                    .setLocation(LatLng(address.lat, address.lng))
                    .build()
            )
        )
    }

    fun create(): PlacesClient = Proxy.newProxyInstance(
        PlacesClient::class.java.classLoader,
        arrayOf(PlacesClient::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "findAutocompletePredictions" -> Tasks.forResult(predictions(args[0] as FindAutocompletePredictionsRequest))
            "fetchPlace" -> place(args[0] as FetchPlaceRequest)
            "toString" -> "StandInPlacesClient"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException("Places ${method.name} is not available here")
        }
    } as PlacesClient
}
