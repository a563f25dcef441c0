/*
 * Serializable contact model in which every field is nullable and falls back to a default.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactDto(
    val city: String? = "",
    val street: String? = "",
    val streetNumber: String? = "",
    @SerialName("zipcode") val zipCode: Int? = 0,
    val email: String? = "",
    val website: String? = "",
    val phone: String? = "",
    val name: String? = ""
)
