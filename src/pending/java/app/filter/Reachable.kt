/*
 * Trip result holding a trip and an optional link, shaped like NoFilterMatch.
 */
package app.filter

data class Reachable(
    val trip: Trip,
    val externalLink: String?
): TripResult()
