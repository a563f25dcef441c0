/*
 * Declares the suspend search call that sends a request body and returns the decoded result. The
 * companion factory is the place where a caller turns an HttpClient into a usable service.
 */
package com.norvilio.search.excursion.network

import com.norvilio.search.excursion.network.dto.ExcursionSearchResultDto
import com.norvilio.search.excursion.network.dto.SearchRequestBodyDto
import io.ktor.client.HttpClient

interface SearchService {
    companion object Factory {
        /**
         * Each call wraps the given client in a new SearchServiceImpl instance.
         */
        fun build(httpClient: HttpClient): SearchService {
            return SearchServiceImpl(httpClient)
        }
    }

    suspend fun search(requestBody: SearchRequestBodyDto): ExcursionSearchResultDto
}
