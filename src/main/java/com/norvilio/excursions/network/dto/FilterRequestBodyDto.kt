/*
 * Carries a filter selection as a serializable request body, with nested opened, sort and location
 * objects that may be null.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

/**
 * Only includeSelectedStay has a default (null), so every other property must be supplied when
 * constructing or decoding.
 */
@Serializable
data class FilterRequestBodyDto(
    val categories: List<String>,
    val features: List<String>,
    val regions: List<String>,
    val visited: Boolean,
    val notVisited: Boolean,
    val includeTavern: Boolean,
    val includeSelectedStay: Boolean? = null,
    val onlineBookable: Boolean,
    val opened: FilterRequestOpenedBodyDto?,
    val sortBy: FilterRequestSortBodyDto?,
    val currentLocation: FilterRequestLocationBodyDto?
)
