/*
 * Serializable postal address; only the street number and its suffix may be null.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressDTO(
    val street: String,
    val streetNumber: String?,
    val streetNumberSuffix: String?,
    val zip: String,
    val city: String,
    val countryCode: String
)
