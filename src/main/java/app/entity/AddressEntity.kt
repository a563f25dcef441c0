/*
 * Immutable postal address that keeps the street number and its suffix as separate strings.
 */
package app.entity

data class AddressEntity(
    val street: String,
    val streetNumber: String,
    val streetNumberSuffix: String,
    val zip: String,
    val city: String,
    val countryCode: String
)
