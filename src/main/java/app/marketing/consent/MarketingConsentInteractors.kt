package app.marketing.consent

/**
 * Interactors used by the marketing-consent flow:
 *
 *   - [getMarketingVisibility]: gives access to the service that reports whether marketing consent is visible.
 */
data class MarketingConsentInteractors(
    val getMarketingVisibility: ConsentServiceHolder
)
