package app.marketing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether the marketing consent should be shown. */
@Serializable
@SerialName("com.norvilio.marketing.consent.network.dto.MarketingConsentVisibilityDto")
data class MarketingConsentVisibilityDto(
    val visible: Boolean? = null,
)
