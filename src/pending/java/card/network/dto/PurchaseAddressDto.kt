/*
 * Serializable purchase address made of names, an address line, postal code, city and country
 * code; company is the only nullable field.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseAddressDto(
    val firstName: String,
    val lastName: String,
    val addressLine: String,
    val postalCode: String,
    val city: String,
    val countryCode: String,
    val company: CompanyDto?,
)
