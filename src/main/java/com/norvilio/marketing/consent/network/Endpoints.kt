package com.norvilio.marketing.consent.network

import com.norvilio.core.Urls

object Endpoints {
    private val BASE_URL get() = Urls.api("https://app-backend.example")

    /**
     * Built from BASE_URL on every read, so it follows the base URL setting.
     */
    val MARKETING_CONSENT get() = "$BASE_URL/api/v1/marketing/consent-visibility"
}
