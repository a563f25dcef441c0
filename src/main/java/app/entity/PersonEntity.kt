/*
 * Person record that embeds an AddressEntity, where gender and email may be null and dateOfBirth
 * is plain text.
 */
package app.entity

data class PersonEntity(
    val gender: String?,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val email: String?,
    val address: AddressEntity
)
