package com.norvilio.database.entities

import app.entity.ContactEntity
import app.entity.ExcursionImageEntity
import app.entity.ExcursionRegionEntity
import app.entity.OpeningHoursEntity
import app.entity.PriceInformationEntity

/**
 * openingHours, visited, uri and localTransportInfo may be null. All other fields, including
 * contact and price information, must be present.
 */
data class ExcursionEntity(
    val description: String,
    val id: Int,
    val lat: Double,
    val lng: Double,
    val mainImage: ExcursionImageEntity,
    val region: ExcursionRegionEntity,
    val slug: String,
    val title: String,
    val type: String,
    val openingHours: OpeningHoursEntity?,
    val contact: ContactEntity,
    val isFavorite: Boolean,
    val priceInformation: PriceInformationEntity,
    val visited: Long?,
    val uri: String?,
    val score: Int,
    val localTransportInfo: String?,
)
