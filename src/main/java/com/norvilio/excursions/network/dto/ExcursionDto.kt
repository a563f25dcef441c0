/*
 * Holds one excursion as read or written by kotlinx.serialization: map coordinates, category and
 * feature lists, and optional detail blocks; visited goes through DateTimeSerializerWithoutMillis.
 */
package com.norvilio.excursions.network.dto

import com.norvilio.core.serializer.DateTimeSerializerWithoutMillis
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Under default Json settings, properties without defaults, including nullable categories,
 * description and mainImage, must appear in the input, while omitted defaulted ones become null,
 * or false for isFavorite.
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
    @Serializable(with = DateTimeSerializerWithoutMillis::class)
    val visited: DateTime? = null,
    val lengthOfStay: Float? = null,
    val uri: String? = null,
    val score: Int? = null,
    val localTransportInfo: String? = null,
)
