/*
 * Serializable free-text opening hours; `description` has no default, so decoding requires it.
 */
package app.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class OpeningHours(val description: String)
