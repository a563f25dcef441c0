/*
 * Serializable pair of optional adult and young prices, each with optional description.
 */
package com.norvilio.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class PriceInformation(
    val adultsDescription: String?,
    val adults: Double?,
    val young: Double?,
    val youngDescription: String?
)
