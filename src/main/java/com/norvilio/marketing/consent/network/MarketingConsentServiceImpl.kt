/*
 * Sends the email in a JSON body as a POST to the consent visibility endpoint, then decodes the
 * reply into the visibility DTO, suspending until the response arrives.
 */
package com.norvilio.marketing.consent.network

import com.norvilio.marketing.consent.network.dto.MarketingConsentVisibilityDto
import com.norvilio.marketing.consent.network.dto.MarketingConsentVisibilityRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

internal class MarketingConsentServiceImpl(
    private val httpClient: HttpClient
) : MarketingConsentService {

    override suspend fun getMarketingConsentVisibility(email: String): MarketingConsentVisibilityDto {
        // Endpoints is read on each call, so a changed base URL applies to the next request.
        return httpClient.post(Endpoints.MARKETING_CONSENT) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            // The request object is serialized so that email is the only field in the body.
            setBody(MarketingConsentVisibilityRequest(email = email))
        }.body()
    }
}
