/*
 * Sends the search request as a JSON POST and returns the decoded reply, with no work of its own
 * beyond the one call.
 */
package com.norvilio.search.excursion.network

import com.norvilio.search.excursion.network.dto.ExcursionSearchResultDto
import com.norvilio.search.excursion.network.dto.SearchRequestBodyDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

class SearchServiceImpl(private val httpClient: HttpClient) : SearchService {

    override suspend fun search(requestBody: SearchRequestBodyDto): ExcursionSearchResultDto {

        // Endpoints.SEARCH is read on each call, so the URL comes from Urls.api at that moment.
        val response = httpClient.post(Endpoints.SEARCH) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // The DTO is serialized according to the JSON content type declared on the request.
            setBody(
                requestBody
            )
            contentType(ContentType.Application.Json)
        }
        // The reply is decoded into ExcursionSearchResultDto, a type taken from the function's
        // return type.
        return response.body()
    }
}
