/*
 * Wraps opening hours as one free-text description, not structured times.
 */
package com.norvilio.database.entities

data class OpeningHoursEntity(
    val openingHoursDescription: String
)
