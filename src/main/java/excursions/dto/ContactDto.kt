/*
 * Carries contact and address data decoded by kotlinx.serialization.
 */
package excursions.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys default to an empty string or zero, while explicit nulls stay null; zipCode reads
 * the JSON key zipcode.
 */
@Serializable
@SerialName("com.norvilio.excursions.network.dto.ContactDto")
data class ContactDto(
    val city: String? = "",
    val street: String? = "",
    val streetNumber: String? = "",
    @SerialName("zipcode")
    val zipCode: Int? = 0,
    val email: String? = "",
    val website: String? = "",
    val phone: String? = "",
    val name: String? = ""
)
