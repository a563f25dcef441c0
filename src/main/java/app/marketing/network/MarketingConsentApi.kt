/*
 * Posts an email address as JSON to the backend's marketing consent-visibility endpoint through
 * the injected Ktor client and decodes the reply into MarketingConsentVisibilityDto.
 */
package app.marketing.network

import app.marketing.MarketingConsentVisibilityDto
import app.marketing.MarketingConsentVisibilityRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

class MarketingConsentApi(
    private val httpClient: HttpClient
) {
    /**
     * Suspends until the response arrives; body() converts the reply into the DTO and throws if it
     * cannot.
     */
    suspend fun fetchConsentVisibility(email: String): MarketingConsentVisibilityDto {
        return httpClient.post("https://api.app-backend.example/api/v1/marketing/consent-visibility") {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            // The request object is serialized by whatever content conversion the injected client
            // has installed.
            setBody(MarketingConsentVisibilityRequest(email))
        }.body()
    }
}
