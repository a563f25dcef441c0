package com.norvilio.database.entities

/**
 * Every date field is a plain string, and no format is checked.
 */
data class JourneyEntity(
    val journeyId: Int,
    val name: String,
    val created: String,
    val modified: String,
    val date: String,
    val transportationType: String,
)
