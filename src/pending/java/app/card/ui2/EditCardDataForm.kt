/*
 * Holds the editable card details: address lines, zip code, city, country, optional profile
 * picture text and marketing consent.
 */
package app.card.ui2

import app.country.Country

data class EditCardDataForm(
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String?,
    val zipCode: String,
    val city: String,
    val country: Country,
    val profilePicBase64: String?,
    val marketingConsent: Boolean
)
