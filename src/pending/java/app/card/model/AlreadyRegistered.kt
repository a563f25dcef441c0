/*
 * Response data carrying the first and last name of an already registered person.
 */
package app.card.model

data class AlreadyRegistered(
    val firstName: String,
    val lastName: String
) : ResponseData()
