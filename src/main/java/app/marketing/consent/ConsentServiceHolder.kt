/*
 * Wraps a MarketingConsentApi so consent code reaches it through one held reference.
 */
package app.marketing.consent

import app.marketing.network.MarketingConsentApi

class ConsentServiceHolder(val service: MarketingConsentApi)
