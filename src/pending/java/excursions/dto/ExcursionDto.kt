/*
 * Carries one excursion as a kotlinx-serializable record that nests category, feature, image,
 * region, hours, contact and price records; the visited time is read and written through
 * DateTimeWithoutMillisSerializer.
 */
package excursions.dto

import app.serialization.dates.DateTimeWithoutMillisSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Properties with defaults may be left out of input; under default Json settings the rest must
 * appear, even the nullable categories, description and mainImage.
 */
@Serializable
data class ExcursionDto(
    val categories: List<ExcursionCategoryDto>?,
    val description: String?,
    val features: List<ExcursionFeatureDto>,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val mainImage: ExcursionImageDto?,
    val region: ExcursionRegionDto? = null,
    val slug: String,
    val title: String,
    val type: String,
    val openingHours: OpeningHoursDto? = null,
    val contact: ContactDto? = null,
    val priceInformation: PriceInformationDto? = null,
    val isFavorite: Boolean = false,
    @Serializable(DateTimeWithoutMillisSerializer::class)
    val visited: DateTime? = null,
    val lengthOfStay: Float? = null,
    val uri: String? = null,
    val score: Int? = null,
    val localTransportInfo: String? = null,
)
