/*
 * Holds adult and young prices as Doubles, each with an optional description.
 */
package com.norvilio.database.entities

data class PriceInformationEntity(
    val adultsDescription: String?,
    val adults: Double,
    val young: Double,
    val youngDescription: String?
)
