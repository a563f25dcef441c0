/*
 * Row of the excursion table keyed by id. The image, region, opening hours, contact and price
 * objects are flattened into this row without column prefixes.
 */
package com.norvilio.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unprefixed embedded types must not repeat field names. openingHours is the only nullable one, so
 * a row whose opening-hours columns are all null reads back as null.
 */
@Entity(tableName = "excursion")
data class ExcursionEntity(
    val description: String,
    @PrimaryKey val id: Int,
    val lat: Double,
    val lng: Double,
    @Embedded val mainImage: ExcursionImageEntity,
    @Embedded val region: ExcursionRegionEntity,
    val slug: String,
    val title: String,
    val type: String,
    @Embedded val openingHours: OpeningHoursEntity?,
    @Embedded val contact: ContactEntity,
    @ColumnInfo(name = "is_favorite") val isFavorite: Boolean,
    @Embedded val priceInformation: PriceInformationEntity,
    val visited: Long?,
    val uri: String?,
    val score: Int,
    val localTransportInfo: String? = null,
)
