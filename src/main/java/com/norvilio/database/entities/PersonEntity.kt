package com.norvilio.database.entities

/**
 * Only gender and email may be null; dateOfBirth stays an unparsed String.
 */
data class PersonEntity(
    val gender: String?,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val email: String?,
    val address: AddressEntity
)
