/*
 * Room stores the embedded address in this row as columns prefixed address_.
 */
package com.norvilio.database.entities

import androidx.room.Embedded

data class PersonEntity(
    val gender: String?,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val email: String?,
    @Embedded(prefix = "address_") val address: AddressEntity
)
