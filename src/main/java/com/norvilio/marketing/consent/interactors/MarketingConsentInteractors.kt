/*
 * Bundles the marketing consent use cases and builds them over one MarketingConsentService created
 * from the given HttpClient.
 */
package com.norvilio.marketing.consent.interactors

import com.norvilio.marketing.consent.network.MarketingConsentService
import io.ktor.client.HttpClient

data class MarketingConsentInteractors(

    val getMarketingVisibility: GetMarketingVisibility

) {
    companion object Factory {
        fun build(
            httpClient: HttpClient,
        ): MarketingConsentInteractors {

            // The service is created once per build call and passed to GetMarketingVisibility.
            val service = MarketingConsentService.build(httpClient)

            return MarketingConsentInteractors(
                getMarketingVisibility = GetMarketingVisibility(service)
            )
        }
    }
}
