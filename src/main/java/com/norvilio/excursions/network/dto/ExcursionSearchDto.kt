/*
 * Holds one excursion search result as a kotlinx-serializable record, decoded from or encoded to
 * serialized data.
 */
package com.norvilio.excursions.network.dto

import com.norvilio.core.serializer.DateTimeSerializerWithoutMillis
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only id and mainImage lack defaults, so decoding fails if either is absent; other missing fields
 * become null, isFavorite becomes false, and visited is converted through
 * DateTimeSerializerWithoutMillis.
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
    @Serializable(with = DateTimeSerializerWithoutMillis::class)
    val visited: DateTime? = null,
    val localTransportInfo: String? = null
)
