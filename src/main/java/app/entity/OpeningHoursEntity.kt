/*
 * Holds opening hours only as one free-text description, not as structured times.
 */
package app.entity

data class OpeningHoursEntity(
   val openingHoursDescription: String
)
