/*
 * Pairs a region id with its title, and data class equality compares both fields.
 */
package app.entity

data class ExcursionRegionEntity(
    val regionId: String,
    val regionTitle: String
)
