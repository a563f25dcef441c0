/*
 * Distance in kilometres and duration in minutes for one travel type.
 */
package com.norvilio.database.entities

data class DistanceAndDurationEntity(
  val type: String,
  val distanceInKm: Float,
  val durationInMinutes: Int
)
