package com.norvilio.marketing.consent.network

object Endpoints {
    private const val BASE_URL = "https://app-backend.example"

    /**
     * Resolved at compile time from BASE_URL, so changing the host changes this constant.
     */
    const val MARKETING_CONSENT = "$BASE_URL/api/v1/marketing/consent-visibility"
}
