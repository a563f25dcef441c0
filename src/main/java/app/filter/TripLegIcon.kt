/*
 * Display colours and a resource string used to draw one trip leg.
 */
package app.filter

data class TripLegIcon(
    val foregroundColor: String,
    val backgroundColor: String,
    val res: String
)
