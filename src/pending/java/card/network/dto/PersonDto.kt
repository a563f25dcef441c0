/*
 * Serializable person data in which gender and email may be null, while the names, birth date and
 * AddressDto cannot be.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PersonDto(
    val gender: String?,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val email: String?,
    val address: AddressDto,
)
