/*
 * Holds the backend's reply, where a missing visible field decodes to null instead of failing.
 */
package com.norvilio.marketing.consent.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class MarketingConsentVisibilityDto(
    val visible: Boolean? = null
)
