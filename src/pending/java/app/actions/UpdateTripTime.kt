/*
 * Filter action with a trip time and a flag saying whether it is the arrival time.
 */
package app.actions

import org.joda.time.DateTime

data class UpdateTripTime(val arrival: Boolean, val time: DateTime):FilterAction()
