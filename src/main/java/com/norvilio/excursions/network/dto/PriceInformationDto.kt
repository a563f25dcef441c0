/*
 * Holds optional adult and young prices, each with an optional description, decoded by
 * kotlinx.serialization.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PriceInformationDto(
    val adultsDescription: String?,
    val adults: Double?,
    val young: Double?,
    val youngDescription: String?
)
