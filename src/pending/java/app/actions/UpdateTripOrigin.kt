package app.actions

import app.filter.TripSelection

/**
 * Action carrying a nullable TripSelection origin, typed as an EmailError subtype.
 */
data class UpdateTripOrigin(val origin: TripSelection?) : EmailError()
