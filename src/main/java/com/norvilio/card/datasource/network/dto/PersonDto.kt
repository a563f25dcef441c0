/*
 * Serializable person record where gender and email may be null and the address is nested.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PersonDto(
    val gender: String?,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val email: String?,
    val address: AddressDTO
)
