/*
 * Holds opening hours as one required text, decoded by kotlinx.serialization.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class OpeningHoursDto(
    val description: String
)
