/*
 * Declares the call that asks the backend whether marketing consent should be shown for a given
 * email address.
 */
package com.norvilio.marketing.consent.network

import com.norvilio.marketing.consent.network.dto.MarketingConsentVisibilityDto
import io.ktor.client.HttpClient

interface MarketingConsentService {

    companion object Factory {
        /**
         * Callers only get the interface, and every request goes through the client they supply.
         */
        fun build(httpClient: HttpClient): MarketingConsentService =
            MarketingConsentServiceImpl(
                httpClient = httpClient
            )
    }

    suspend fun getMarketingConsentVisibility(email: String): MarketingConsentVisibilityDto
}
