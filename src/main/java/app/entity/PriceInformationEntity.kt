/*
 * Adult and young prices as Doubles, each paired with a description that may be null.
 */
package app.entity

data class PriceInformationEntity(
    val adultsDescription: String?,
    val adults: Double,
    val young: Double,
    val youngDescription: String?
)
