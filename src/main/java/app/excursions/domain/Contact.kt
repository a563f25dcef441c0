package app.excursions.domain

import kotlinx.serialization.Serializable

/**
 * A missing zipCode becomes 0, unlike the other fields; an explicit null stays null.
 * A missing zipCode decodes as 0, unlike the other fields, which default to null.
 */
@Serializable
data class Contact(
    val city: String? = null,
    val street: String? = null,
    val streetNumber: String? = null,
    val zipCode: Int? = 0,
    val email: String? = null,
    val website: String? = null,
    val phone: String? = null,
    val name: String? = null
)
