/*
 * Serializable data record for one excursion: its location, categories, image and optional
 * details, plus per-user state such as favorite and visit time.
 */
package app.excursions.domain

import app.serialization.dates.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only visited and lengthOfStay have defaults, so only they may be left out when decoding; Joda
 * DateTime needs the custom DateTimeSerializer.
 */
@Serializable
data class Excursion(
    val categories: List<ExcursionCategory>,
    val description: String?,
    val features: List<ExcursionFeature>,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val mainImage: ExcursionImage,
    val region: ExcursionRegion?,
    val slug: String,
    val title: String,
    val type: String,
    val openingHours: OpeningHours?,
    val priceInformation: PriceInformation?,
    val contact: Contact?,
    val isFavorite: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    val visited: DateTime? = null,
    val lengthOfStay: Float? = null,
    val uri: String,
    val score: Int,
    val localTransportInfo: String?,
)
