/*
 * Serializable adult and young prices, each nullable and paired with an optional description.
 */
package app.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class PriceInformation(
    val adultsDescription: String?,
    val adults: Double?,
    val young: Double?,
    val youngDescription: String?
)
