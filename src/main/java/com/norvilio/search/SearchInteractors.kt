/*
 * Bundles three search use cases and wires them from two clients.
 */
package com.norvilio.search

import com.google.android.libraries.places.api.net.PlacesClient
import com.norvilio.search.excursion.network.SearchService
import com.norvilio.search.excursion.usecases.GetExcursionSearchResults
import com.norvilio.search.location.usecases.GetPlace
import com.norvilio.search.location.usecases.GetPlacesSuggestions
import io.ktor.client.HttpClient

data class SearchInteractors(
    val getExcursionSearchResults: GetExcursionSearchResults,
    val getPlacesSuggestions: GetPlacesSuggestions,
    val getPlace: GetPlace,
) {
    companion object Factory {
        /**
         * Excursion search goes through SearchService over Ktor's HttpClient, while suggestions
         * and single-place lookup both use the same PlacesClient.
         */
        fun build(httpClient: HttpClient, placesClient: PlacesClient): SearchInteractors {
            // Each build call creates a fresh SearchService, shared by nothing beyond this bundle.
            val searchService = SearchService.build(httpClient)
            return SearchInteractors(
                GetExcursionSearchResults(searchService),
                GetPlacesSuggestions(placesClient),
                GetPlace(placesClient)
            )
        }
    }
}
