/*
 * Pairs an excursion with its TripState from the filter package.
 */
package app.excursions.domain

import app.filter.TripState

data class ExcursionWithTrip(
  val excursion: Excursion,
  val tripState: TripState,
)
