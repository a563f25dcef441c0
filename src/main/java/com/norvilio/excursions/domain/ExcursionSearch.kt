/*
 * Holds one excursion search result as a serializable data class, where only id, title, categories
 * and features must be supplied.
 */
package com.norvilio.excursions.domain

import com.norvilio.core.serializer.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Joda DateTime has no built-in kotlinx serializer, so visited goes through DateTimeSerializer;
 * isFavorite defaults to false, not null.
 */
@Serializable
data class ExcursionSearch constructor(
    val id: Int,
    val type: String? = null,
    val uri: String? = null,
    val title: String,
    val categories: List<ExcursionCategory>,
    val features: List<ExcursionFeature>,
    val lat: Double? = null,
    val lng: Double? = null,
    val mainImage: ExcursionImage? = null,
    val region: ExcursionRegion? = null,
    val city: String? = null,
    val zipCode: Int? = null,
    val score: Int? = null,
    val onlineBookable: Boolean? = null,
    val isFavorite: Boolean = false,
    @Serializable(with = DateTimeSerializer::class)
    val visited: DateTime? = null,
)
