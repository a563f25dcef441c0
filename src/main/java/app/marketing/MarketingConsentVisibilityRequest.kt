package app.marketing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request for the marketing consent visibility of an e-mail address. */
@Serializable
@SerialName("com.norvilio.marketing.consent.network.dto.MarketingConsentVisibilityRequest")
data class MarketingConsentVisibilityRequest(
    val email: String,
)
