/*
 * Serializable pair of Long bounds, from and to, for the opened filter.
 */
package excursions.dto

import kotlinx.serialization.Serializable

@Serializable
data class FilterRequestOpenedBodyDto(
    val from: Long,
    val to: Long,
)
