/*
 * Holds a latitude and longitude pair as non-null doubles.
 */
package com.norvilio.core.entities.domain

data class GeoPosition(
    val lat: Double,
    val lng:Double
)
