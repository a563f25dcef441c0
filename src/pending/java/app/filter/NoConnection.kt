/*
 * Trip result with no trip, only an optional external link.
 */
package app.filter

data class NoConnection(
    val externalLink: String?
): TripResult()
