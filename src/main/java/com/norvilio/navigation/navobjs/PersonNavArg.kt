package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

/**
 * POJO Object intended for navigation arguments. Represents a person.
 * @param gender the person's gender
 * @param firstName the person's first name
 * @param lastName the person's last name
 * @param dateOfBirth the person's birthday
 */
@Serializable
data class PersonNavArg (
    val gender: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val email: String?,
    val address: AddressNavArg
)
