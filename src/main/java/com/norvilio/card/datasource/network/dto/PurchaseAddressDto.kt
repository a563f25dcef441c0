/*
 * Serializable purchase address with name, address line, postal code, city, country code and
 * nullable company details.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseAddressDto(
    val firstName: String,
    val lastName: String,
    val addressLine: String,
    val postalCode: String,
    val city: String,
    val countryCode: String,
    val company: CompanyAddressDTO?
)
