/*
 * Postal address with a separate street number suffix and a typed country.
 */
package app.card.model

import app.country.Country

data class Address(
    val street: String,
    val streetNumber: String,
    val streetNumberSuffix: String,
    val zip: String,
    val city: String,
    val country: Country
)
