/*
 * Has the same fields as Reachable, so callers tell the two outcomes apart only by subtype.
 */
package app.filter

data class NoFilterMatch(
    val trip: Trip,
    val externalLink: String?
): TripResult()
