/*
 * Describes one excursion search result for kotlinx.serialization, with the visited timestamp read
 * and written through DateTimeWithoutMillisSerializer.
 */
package excursions.dto

import app.serialization.dates.DateTimeWithoutMillisSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Absent keys fall back to the defaults below, so only id and mainImage must be present in the
 * input.
 */
@Serializable
data class ExcursionSearchDto(
    val id: Int,
    val type: String? = null,
    val uri: String? = null,
    val title: String? = null,
    val categories: List<String>? = null,
    val features: List<String>? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val mainImage: ExcursionImageDto,
    val region: String? = null,
    val city: String? = null,
    val zipCode: Int? = null,
    val score: Int? = null,
    val onlineBookable: Boolean? = null,
    val isFavorite: Boolean = false,
    @Serializable(DateTimeWithoutMillisSerializer::class)
    val visited: DateTime? = null,
    val localTransportInfo: String? = null
)
