/*
 * Names a point by integer id, with latitude and longitude as Doubles.
 */
package com.norvilio.database.entities

data class PersonalLocationEntity(
    val id: Int,
    val name: String,
    val lat: Double,
    val lng: Double
)
