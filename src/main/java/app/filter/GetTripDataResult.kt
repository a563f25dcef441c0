/*
 * Holds a looked-up trip, which may be null, and an optional external link.
 */
package app.filter

data class GetTripDataResult(val trip: Trip?, val externalLink: String?)
