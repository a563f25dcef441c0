/*
 * Holds a card registration's personal and contact details as a serializable data class for
 * network transfer.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * Only the contact address fields, except the street number suffix, are non-null; every other
 * field may be null.
 */
@Serializable
data class RegisterCardData(
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val birthDate: String?,
    val email: String?,
    val marketingInfo: Boolean?,
    val contactStreet: String,
    val contactStreetNumber: String,
    val contactStreetNumberSuffix: String?,
    val contactCity: String,
    val contactPostalCode: String,
    val contactCountry: String,
    val profileImage: String?
)
