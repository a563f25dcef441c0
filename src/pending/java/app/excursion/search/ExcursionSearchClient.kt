/*
 * Sends an excursion search request as a JSON POST to a fixed remote endpoint through the injected
 * Ktor HttpClient, then deserializes the response body into ExcursionSearchResultDto.
 */
package app.excursion.search

import com.norvilio.search.excursion.network.dto.ExcursionSearchRequest
import com.norvilio.search.excursion.network.dto.ExcursionSearchResultDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

internal class ExcursionSearchClient(private val httpClient: HttpClient) {

    /**
     * A null request is still passed to setBody; the call suspends until the response arrives, and
     * body() throws if the payload cannot be converted.
     */
    suspend fun searchExcursions(request: ExcursionSearchRequest?): ExcursionSearchResultDto {
        return httpClient.post("https://excursions.example/api/v1/search") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }
}
