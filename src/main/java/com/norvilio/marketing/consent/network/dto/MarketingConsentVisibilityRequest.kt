/*
 * Holds the single-field body that is posted to ask about an email's consent visibility.
 */
package com.norvilio.marketing.consent.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class MarketingConsentVisibilityRequest(
    val email: String
)
